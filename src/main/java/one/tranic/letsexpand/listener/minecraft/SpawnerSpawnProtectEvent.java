/*
 * Restricts what spawners may produce and who may change them. Spawns of entity types outside a
 * fixed allow-list are cancelled, and both the spawn spot and the spawner block are turned to air.
 * Right-clicking a spawner or trial spawner with a spawn egg is cancelled unless the player holds
 * letsexpand.spawner.edit.
 */
package one.tranic.letsexpand.listener.minecraft;

import java.util.EnumSet;
import java.util.Set;

import one.tranic.letsexpand.LetsExpand;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.SpawnerSpawnEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SpawnEggMeta;

public class SpawnerSpawnProtectEvent implements Listener {

    /**
     * The only entity types spawners may produce; an EnumSet keeps the per-spawn lookup cheap.
     */
    private static final Set<EntityType> ALLOWED_SPAWNER_ENTITIES = EnumSet.of(
            EntityType.SKELETON,
            EntityType.SPIDER,
            EntityType.CAVE_SPIDER,
            EntityType.SILVERFISH,
            EntityType.ZOMBIE,
            EntityType.BLAZE,
            EntityType.MAGMA_CUBE
    );

    @EventHandler(ignoreCancelled = true)
    public void onSpawnerSpawnEvent(SpawnerSpawnEvent e) {
        var type = e.getEntityType();
        if (!ALLOWED_SPAWNER_ENTITIES.contains(type)) {
            // A disallowed type is logged every time, not only in debug mode.
            LetsExpand.logger.info("Attempting to generate unavailable entity {} at position {}", type.name(), e.getLocation());
            // Clears the block at the spawn location with physics applied, then the spawner itself
            // when the event carries one, so the spawner cannot try again.
            e.getLocation().getBlock().setType(Material.AIR, true);
            if (e.getSpawner() != null) {
                e.getSpawner().getBlock().setType(Material.AIR);
            }
            e.setCancelled(true);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onInteract(PlayerInteractEvent e) {
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        Block block = e.getClickedBlock();
        // Null on server versions without trial spawners
        Material trialSpawner = Material.getMaterial("TRIAL_SPAWNER");
        if (block != null && (block.getType() == Material.SPAWNER || (trialSpawner != null && block.getType() == trialSpawner))) {
            // Players with the edit node skip the item check and may use any item on the spawner.
            if (e.getPlayer().hasPermission("letsexpand.spawner.edit")) {
                return;
            }

            ItemStack item = e.getPlayer().getInventory().getItemInMainHand();
            // An off-hand click or an empty main hand takes the off hand; empty hands are let through.
            if (item.isEmpty() || e.getHand() == EquipmentSlot.OFF_HAND) {
                item = e.getPlayer().getInventory().getItemInOffHand();
                if (item.isEmpty()) {
                    return;
                }
            }

            // Only spawn eggs are blocked; other held items interact with the spawner as usual.
            if (item.getItemMeta() instanceof SpawnEggMeta) {
                e.getPlayer().sendMessage(ChatColor.RED + "No permission to modify Spawner content");
                e.setCancelled(true);
            }
        }
    }
}
