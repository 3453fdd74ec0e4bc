/*
 * Checks home edits against the world the home lies in, cancelling the edit with a red message
 * unless the editor holds the wildcard, bypass or per-world "huskhomes.home.<world>" node. That
 * per-world node is the same one home creation and home teleports check.
 */
package one.tranic.letsexpand.listener.huskhomes;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.william278.huskhomes.event.HomeEditEvent;
import net.william278.huskhomes.user.CommandUser;

import one.tranic.letsexpand.LetsExpand;
import one.tranic.letsexpand.config.HookConfig;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EditHomeEvent implements Listener {
    @EventHandler
    public void onEditHome(HomeEditEvent e) {
        String world = e.getHome().getWorld().getName();
        String permission = "huskhomes.home." + world;
        CommandUser player = e.getEditor();

        // Logged before the permission checks, so in debug mode every edit attempt is logged,
        // allowed or not; the name shown is the home's owner, which may differ from the editor.
        if (HookConfig.isDebug()) {
            LetsExpand.logger.info("Player {} is trying to use edithome in world {}", e.getHome().getOwner().getUsername(), world);
        }

        if (player.hasPermission("huskhomes.home.*"))
            return;
        if (player.hasPermission("huskhomes.expand.bypass"))
            return;
        if (player.hasPermission(permission))
            return;

        player.sendMessage(Component.text("You are using /edithome in world " + world + " without authorization", NamedTextColor.RED));
        e.setCancelled(true);
    }
}
