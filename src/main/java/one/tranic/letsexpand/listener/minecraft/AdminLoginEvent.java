/*
 * When a player joins who is an operator or holds letsexpand.update_message, shows them the update
 * fetcher's message, but only if the fetcher reports an update.
 */
package one.tranic.letsexpand.listener.minecraft;

import one.tranic.letsexpand.LetsExpand;
import one.tranic.letsexpand.libs.tlib.base.message.Message;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class AdminLoginEvent implements Listener {
    @EventHandler
    public void onAdminLogin(PlayerJoinEvent e) {
        if (e.getPlayer().isOp() || e.getPlayer().hasPermission("letsexpand.update_message")) {
            // The update check runs only for those players, so ordinary joins never touch the
            // fetcher.
            if (LetsExpand.getFetcher().hasUpdate()) {
                e.getPlayer().sendMessage(Message.toString(LetsExpand.getFetcher().getUpdateMessage()));
            }
        }
    }
}
