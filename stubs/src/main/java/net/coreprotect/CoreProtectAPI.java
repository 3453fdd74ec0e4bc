// Stand-in for the CoreProtect API.
package net.coreprotect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;

public class CoreProtectAPI {
    public final List<Map.Entry<String, Location>> interactions = new ArrayList<>();
    private final int apiVersion;

    public CoreProtectAPI(int apiVersion) {
        this.apiVersion = apiVersion;
    }

    public int APIVersion() {
        return apiVersion;
    }

    public boolean logInteraction(String user, Location location) {
        // Only records the pair; CoreProtect writes a log entry.
        return interactions.add(Map.entry(user, location));
    }
}
