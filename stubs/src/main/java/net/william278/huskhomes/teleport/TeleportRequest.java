// Stand-in for the HuskHomes API.
package net.william278.huskhomes.teleport;

import net.william278.huskhomes.position.Position;

public class TeleportRequest {
    private final Position requesterPosition;

    public TeleportRequest(Position requesterPosition) {
        this.requesterPosition = requesterPosition;
    }

    public Position getRequesterPosition() {
        return requesterPosition;
    }
}
