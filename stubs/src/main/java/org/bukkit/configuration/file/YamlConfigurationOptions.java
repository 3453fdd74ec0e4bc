// Stand-in for the Paper API.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
    boolean copyDefaults;

    public YamlConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
