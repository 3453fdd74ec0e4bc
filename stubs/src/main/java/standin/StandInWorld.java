// Stand-in host: a world that holds block types by position and keeps the items dropped in it.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class StandInWorld implements World {
    public final List<String> drops = new ArrayList<>();
    private final Map<String, Material> blocks = new HashMap<>();
    private final String name;

    public StandInWorld(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(Location location) {
        return new BlockAt(location);
    }

    public Item dropItemNaturally(Location location, ItemStack item) {
        drops.add(item + " at " + location);
        return (Item) StandInEntity.of(EntityType.ITEM, this);
    }

    // The block at a location, AIR until a type is set; a spawner's state is its block.
    class BlockAt implements Block, CreatureSpawner {
        private final Location location;

        BlockAt(Location location) {
            this.location = location;
        }

        public Material getType() {
            // Keyed by the location's text, so coordinates 1.5 and 1.0 give two blocks, unlike
            // Bukkit, which floors coordinates to one block.
            return blocks.getOrDefault(location.toString(), Material.AIR);
        }

        public void setType(Material type) {
            blocks.put(location.toString(), type);
        }

        public void setType(Material type, boolean applyPhysics) {
            // applyPhysics is ignored, so no neighbouring blocks are updated.
            setType(type);
        }

        public Location getLocation() {
            return location;
        }

        public World getWorld() {
            return StandInWorld.this;
        }

        public Block getBlock() {
            return this;
        }
    }
}
