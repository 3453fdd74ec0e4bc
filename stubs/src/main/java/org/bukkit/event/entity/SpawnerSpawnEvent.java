// Stand-in for the Paper API.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class SpawnerSpawnEvent extends Event implements Cancellable {
    /**
     * Holds a bare type, unlike Bukkit's event, which wraps the spawned entity and reads the type
     * from it.
     */
    private final EntityType entityType;
    private final Location location;
    private final CreatureSpawner spawner;
    private boolean cancelled;

    public SpawnerSpawnEvent(EntityType entityType, Location location, CreatureSpawner spawner) {
        this.entityType = entityType;
        this.location = location;
        this.spawner = spawner;
    }

    public EntityType getEntityType() {
        return entityType;
    }

    public Location getLocation() {
        return location;
    }

    public CreatureSpawner getSpawner() {
        return spawner;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
