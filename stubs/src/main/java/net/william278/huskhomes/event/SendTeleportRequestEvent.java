// Stand-in for the HuskHomes API.
package net.william278.huskhomes.event;

import net.william278.huskhomes.teleport.TeleportRequest;
import net.william278.huskhomes.user.OnlineUser;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit events, it declares no HandlerList or getHandlers method.
 */
public class SendTeleportRequestEvent extends Event implements Cancellable {
    private final TeleportRequest request;
    private final OnlineUser sender;
    private boolean cancelled;

    public SendTeleportRequestEvent(TeleportRequest request, OnlineUser sender) {
        this.request = request;
        this.sender = sender;
    }

    public TeleportRequest getRequest() {
        return request;
    }

    public OnlineUser getSender() {
        return sender;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
