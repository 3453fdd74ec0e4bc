// Stand-in for the HuskHomes API.
package net.william278.huskhomes.position;

import net.william278.huskhomes.teleport.Target;

public class Position implements Target {
    private final World world;

    /**
     * Only a world; no coordinates.
     */
    public Position(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }
}
