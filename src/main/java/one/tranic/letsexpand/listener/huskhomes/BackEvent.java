/*
 * Gates HuskHomes /back per world: a back teleport is cancelled and the player told in red unless
 * they hold the all-worlds node, the expand bypass node, or the node for the world of their last
 * position. Worlds without a usable name are left alone.
 */
package one.tranic.letsexpand.listener.huskhomes;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.william278.huskhomes.event.TeleportBackEvent;
import net.william278.huskhomes.user.OnlineUser;

import one.tranic.letsexpand.LetsExpand;
import one.tranic.letsexpand.config.HookConfig;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class BackEvent implements Listener {
    @EventHandler
    public void onTeleportBack(TeleportBackEvent e) {
        String worldName = e.getLastPosition().getWorld().getName();
        // A blank world name would make the per-world node "huskhomes.back." with nothing after
        // it, so such worlds skip the check entirely.
        if (worldName == null || worldName.isBlank()) {
            return;
        }

        // For a last position in world_nether the required node is "huskhomes.back.world_nether".
        String permission = "huskhomes.back." + worldName;
        OnlineUser player = e.getTeleport().getExecutor();

        if (player.hasPermission("huskhomes.back.*")) {
            return;
        }

        if (player.hasPermission("huskhomes.expand.bypass")) {
            return;
        }

        if (player.hasPermission(permission)) {
            return;
        }

        // Only denied attempts reach the debug log, since every allowed path returned above.
        if (HookConfig.isDebug()) {
            LetsExpand.logger.info("Player {} is trying to use back in world {}", player.getUsername(), worldName);
        }
        player.sendMessage(Component.text("You are using /back in world " + worldName + " without authorization", NamedTextColor.RED));
        e.setCancelled(true);
    }
}
