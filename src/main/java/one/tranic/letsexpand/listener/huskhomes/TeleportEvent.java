/*
 * Two HuskHomes gates share the same check order of wildcard, bypass node and per-world node.
 * Teleport requests are checked against the world the requester stands in, and teleports to a home
 * or position are checked against the destination world, each cancelled with a red message when no
 * node matches.
 */
package one.tranic.letsexpand.listener.huskhomes;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.william278.huskhomes.event.SendTeleportRequestEvent;
import net.william278.huskhomes.position.Home;
import net.william278.huskhomes.position.Position;
import net.william278.huskhomes.teleport.Target;
import net.william278.huskhomes.teleport.Teleport;
import net.william278.huskhomes.user.OnlineUser;

import one.tranic.letsexpand.LetsExpand;
import one.tranic.letsexpand.config.HookConfig;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class TeleportEvent implements Listener {
    @EventHandler
    public void onSendTeleportRequest(SendTeleportRequestEvent e) {
        // The world comes from the requester's own position, not the recipient's, so the node
        // reflects where the request is sent from.
        String world = e.getRequest().getRequesterPosition().getWorld().getName();
        OnlineUser player = e.getSender();
        String permission = "huskhomes.teleport." + world;

        if (HookConfig.isDebug()) {
            LetsExpand.logger.info("Player {} is trying to send a teleport request in world {}", player.getUsername(), world);
        }

        if (player.hasPermission("huskhomes.teleport.*")) {
            return;
        }
        // This handler's bypass node is "huskhomes.bypass", which differs from the bypass nodes
        // checked by the other handlers.
        if (player.hasPermission("huskhomes.bypass")) {
            return;
        }
        if (player.hasPermission(permission)) {
            return;
        }
        player.sendMessage(Component.text("You sent an unauthorized transfer request to an object in world " + world, NamedTextColor.RED));
        e.setCancelled(true);
    }

    @EventHandler
    public void onTeleportEvent(net.william278.huskhomes.event.TeleportEvent e) {
        Teleport teleport = e.getTeleport();
        Target target = teleport.getTarget();
        OnlineUser player = teleport.getExecutor();
        String world;

        // Home is tested first; either branch reads the target's world the same way, and targets
        // of any other kind return without a check.
        if (target instanceof Home home) {
            world = home.getWorld().getName();
        } else if (target instanceof Position pos) {
            world = pos.getWorld().getName();
        } else {
            return;
        }

        if (HookConfig.isDebug()) {
            LetsExpand.logger.info("Player {} is trying to use home in world {}", player.getUsername(), world);
        }

        String permission = "huskhomes.home." + world;
        if (player.hasPermission("huskhomes.home.*"))
            return;
        // This handler uses "huskhomes.bypass_expand" as its bypass node.
        if (player.hasPermission("huskhomes.bypass_expand"))
            return;
        if (player.hasPermission(permission))
            return;

        player.sendMessage(Component.text("You are using /home in world " + world + " without authorization", NamedTextColor.RED));
        e.setCancelled(true);
    }
}
