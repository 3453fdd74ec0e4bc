// Stand-in for the HuskHomes API.
package net.william278.huskhomes.teleport;

import net.william278.huskhomes.user.OnlineUser;

public class Teleport {
    private final OnlineUser executor;
    private final Target target;

    public Teleport(OnlineUser executor, Target target) {
        this.executor = executor;
        this.target = target;
    }

    public Target getTarget() {
        return target;
    }

    public OnlineUser getExecutor() {
        return executor;
    }
}
