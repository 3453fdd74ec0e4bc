// Stand-in for the Paper API.
package org.bukkit.entity;

import org.bukkit.World;

public interface Entity extends org.bukkit.command.CommandSender {
    EntityType getType();

    World getWorld();
}
