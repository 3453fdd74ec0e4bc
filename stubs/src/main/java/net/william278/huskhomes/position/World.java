// Stand-in for the HuskHomes API.
package net.william278.huskhomes.position;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
