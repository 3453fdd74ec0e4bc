// Stand-in for the HuskHomes API.
package net.william278.huskhomes.event;

import net.william278.huskhomes.position.Home;
import net.william278.huskhomes.user.CommandUser;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class HomeEditEvent extends Event implements Cancellable {
    private final Home home;
    private final CommandUser editor;
    private boolean cancelled;

    /**
     * No original home, unlike HuskHomes' event with getOriginalHome.
     */
    public HomeEditEvent(Home home, CommandUser editor) {
        this.home = home;
        this.editor = editor;
    }

    public Home getHome() {
        return home;
    }

    public CommandUser getEditor() {
        return editor;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
