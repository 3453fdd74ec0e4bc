// Stand-in for the Paper API.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private PluginDescriptionFile description;
    private Server server;
    private File dataFolder;
    private boolean enabled;

    public final void init(PluginDescriptionFile description, Server server, File dataFolder) {
        this.description = description;
        this.server = server;
        this.dataFolder = dataFolder;
    }

    /**
     * Runs the hook even when the state is unchanged, unlike Bukkit, which acts only on a change.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public String getName() {
        return description.getName();
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
