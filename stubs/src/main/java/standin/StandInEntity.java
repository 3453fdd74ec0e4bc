// Stand-in host: an entity of a type; item frames, creepers and items answer to their interfaces.
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.ItemFrame;

public class StandInEntity implements Entity {
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();
    public boolean op;
    private final EntityType type;
    private final String name;
    private final World world;

    public StandInEntity(EntityType type, String name, World world) {
        this.type = type;
        this.name = name;
        this.world = world;
    }

    public static Entity of(EntityType type, World world) {
        return switch (type) {
            case ITEM_FRAME, GLOW_ITEM_FRAME -> new Frame(type, world);
            case CREEPER -> new CreeperEntity(type, world);
            case ITEM -> new ItemEntity(type, world);
            default -> new StandInEntity(type, type.name(), world);
        };
    }

    public EntityType getType() {
        return type;
    }

    public World getWorld() {
        return world;
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    // Granted permissions, and every other one for an operator.
    public boolean hasPermission(String name) {
        // An operator passes every check here, unlike Bukkit, where an op lacks permissions whose
        // default is false unless granted.
        return op || permissions.contains(name);
    }

    public String getName() {
        return name;
    }

    static class Frame extends StandInEntity implements ItemFrame {
        Frame(EntityType type, World world) {
            super(type, type.name(), world);
        }
    }

    static class CreeperEntity extends StandInEntity implements Creeper {
        CreeperEntity(EntityType type, World world) {
            super(type, type.name(), world);
        }
    }

    static class ItemEntity extends StandInEntity implements Item {
        ItemEntity(EntityType type, World world) {
            super(type, type.name(), world);
        }
    }
}
