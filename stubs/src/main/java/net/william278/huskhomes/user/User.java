// Stand-in for the HuskHomes API.
package net.william278.huskhomes.user;

public class User {
    private final String username;

    public User(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
