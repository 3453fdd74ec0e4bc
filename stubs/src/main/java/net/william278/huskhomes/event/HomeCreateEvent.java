// Stand-in for the HuskHomes API.
package net.william278.huskhomes.event;

import net.william278.huskhomes.position.Position;
import net.william278.huskhomes.user.CommandUser;
import net.william278.huskhomes.user.User;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class HomeCreateEvent extends Event implements Cancellable {
    private final Position position;
    private final CommandUser creator;
    private final User owner;
    private boolean cancelled;

    /**
     * Carries no home name, unlike HuskHomes' event, which has getName.
     */
    public HomeCreateEvent(Position position, CommandUser creator, User owner) {
        this.position = position;
        this.creator = creator;
        this.owner = owner;
    }

    public Position getPosition() {
        return position;
    }

    public CommandUser getCreator() {
        return creator;
    }

    public User getOwner() {
        return owner;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
