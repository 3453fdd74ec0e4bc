// Stand-in for the HuskHomes API.
package net.william278.huskhomes.event;

import net.william278.huskhomes.teleport.Teleport;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Declares no HandlerList, which Bukkit events need.
 */
public class TeleportEvent extends Event implements Cancellable {
    private final Teleport teleport;
    private boolean cancelled;

    public TeleportEvent(Teleport teleport) {
        this.teleport = teleport;
    }

    public Teleport getTeleport() {
        return teleport;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
