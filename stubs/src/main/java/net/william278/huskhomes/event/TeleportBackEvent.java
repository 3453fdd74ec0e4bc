// Stand-in for the HuskHomes API.
package net.william278.huskhomes.event;

import net.william278.huskhomes.position.Position;
import net.william278.huskhomes.teleport.Teleport;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Bukkit events need a handler list; this stub declares none.
 */
public class TeleportBackEvent extends Event implements Cancellable {
    private final Teleport teleport;
    private final Position lastPosition;
    private boolean cancelled;

    public TeleportBackEvent(Teleport teleport, Position lastPosition) {
        this.teleport = teleport;
        this.lastPosition = lastPosition;
    }

    public Teleport getTeleport() {
        return teleport;
    }

    public Position getLastPosition() {
        return lastPosition;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
