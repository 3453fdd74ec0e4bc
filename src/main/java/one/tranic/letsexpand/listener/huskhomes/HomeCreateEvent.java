/*
 * Checks home creation against the world of the new home's position, cancelling it with a red
 * message unless the creator holds the wildcard, bypass or per-world "huskhomes.home.<world>"
 * node.
 */
package one.tranic.letsexpand.listener.huskhomes;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.william278.huskhomes.user.CommandUser;

import one.tranic.letsexpand.LetsExpand;
import one.tranic.letsexpand.config.HookConfig;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class HomeCreateEvent implements Listener {
    @EventHandler
    public void onCreateHome(net.william278.huskhomes.event.HomeCreateEvent e) {
        String world = e.getPosition().getWorld().getName();
        String permission = "huskhomes.home." + world;
        CommandUser player = e.getCreator();

        if (player.hasPermission("huskhomes.home.*"))
            return;
        if (player.hasPermission("huskhomes.expand.bypass"))
            return;
        if (player.hasPermission(permission))
            return;

        // Only reached on denial; the logged name is the home's owner, while the permission was
        // checked on the creator.
        if (HookConfig.isDebug()) {
            LetsExpand.logger.info("Player {} is trying to use sethome in world {}", e.getOwner().getUsername(), world);
        }
        player.sendMessage(Component.text("You are using /sethome in world " + world + " without authorization", NamedTextColor.RED));
        e.setCancelled(true);
    }
}
