// Stand-in for the HuskHomes API.
package net.william278.huskhomes.position;

import net.william278.huskhomes.user.User;

public class Home extends Position {
    private final User owner;

    /**
     * Unnamed, unlike HuskHomes' homes.
     */
    public Home(World world, User owner) {
        super(world);
        this.owner = owner;
    }

    public User getOwner() {
        return owner;
    }
}
