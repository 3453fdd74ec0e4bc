// Stand-in for the Paper API.
package com.destroystokyo.paper.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PlayerElytraBoostEvent extends Event implements Cancellable {
    private final Player player;
    private boolean cancelled;

    /**
     * Only the player; Paper's event also carries the firework.
     */
    public PlayerElytraBoostEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
