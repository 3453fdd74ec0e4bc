// Stand-in for the HuskHomes API.
package net.william278.huskhomes;

import org.bukkit.plugin.java.JavaPlugin;

public class HuskHomes extends JavaPlugin {
}
