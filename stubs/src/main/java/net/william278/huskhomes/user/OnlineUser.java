// Stand-in for the HuskHomes API.
package net.william278.huskhomes.user;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class OnlineUser extends User implements CommandUser {
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();

    public OnlineUser(String username) {
        super(username);
    }

    /**
     * Only the permissions set counts here.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    /**
     * Records and prints instead of messaging a player.
     */
    public void sendMessage(Component message) {
        String text = LegacyComponentSerializer.legacySection().serialize(message);
        System.out.println("[to " + getUsername() + "] " + text);
        messages.add(text);
    }
}
