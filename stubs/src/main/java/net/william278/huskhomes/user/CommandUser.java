// Stand-in for the HuskHomes API.
package net.william278.huskhomes.user;

import net.kyori.adventure.text.Component;

public interface CommandUser {
    boolean hasPermission(String permission);

    void sendMessage(Component message);
}
