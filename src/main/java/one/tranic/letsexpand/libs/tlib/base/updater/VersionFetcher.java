/*
 * Start, poll and describe a background check for a newer release, then stop it.
 */
package one.tranic.letsexpand.libs.tlib.base.updater;

import net.kyori.adventure.text.Component;

public interface VersionFetcher {
    void start();

    boolean hasUpdate();

    Component getUpdateMessage();

    void close();
}
