// Stand-in for the Paper API.
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

public interface Player extends Entity {
    PlayerInventory getInventory();

    boolean isOp();
}
