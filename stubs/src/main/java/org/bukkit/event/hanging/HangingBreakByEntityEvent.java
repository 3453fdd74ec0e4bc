// Stand-in for the Paper API.
package org.bukkit.event.hanging;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Hanging;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class HangingBreakByEntityEvent extends Event implements Cancellable {
    private final Hanging entity;
    private final Entity remover;
    private boolean cancelled;

    /**
     * Unlike Paper's, no removal cause is kept, so none can be read.
     */
    public HangingBreakByEntityEvent(Hanging entity, Entity remover) {
        this.entity = entity;
        this.remover = remover;
    }

    public Hanging getEntity() {
        return entity;
    }

    public Entity getRemover() {
        return remover;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
