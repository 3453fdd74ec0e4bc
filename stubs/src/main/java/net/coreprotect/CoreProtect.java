// Stand-in for the CoreProtect API.
package net.coreprotect;

import org.bukkit.plugin.java.JavaPlugin;

public class CoreProtect extends JavaPlugin {
    private final CoreProtectAPI api;

    public CoreProtect() {
        this(10);
    }

    /**
     * Real CoreProtect has no such constructor.
     */
    public CoreProtect(int apiVersion) {
        api = new CoreProtectAPI(apiVersion);
    }

    public CoreProtectAPI getAPI() {
        return api;
    }
}
