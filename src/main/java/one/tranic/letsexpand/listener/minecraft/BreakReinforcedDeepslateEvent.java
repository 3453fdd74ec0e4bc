/*
 * Makes reinforced deepslate obtainable: when a player breaks it while holding a netherite pickaxe
 * in the main hand, one reinforced deepslate item is dropped at the block.
 */
package one.tranic.letsexpand.listener.minecraft;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class BreakReinforcedDeepslateEvent implements Listener {

    /**
     * MONITOR priority with ignoreCancelled means this runs after other listeners and only for
     * breaks that stayed uncancelled, so the item is dropped only when the block really breaks.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        try {
            Block b = event.getBlock();
            if (b.getType() != Material.REINFORCED_DEEPSLATE) {
                return;
            }
            ItemStack i = event.getPlayer().getInventory().getItemInMainHand();
            // Only the main hand counts; a netherite pickaxe in the off hand gives no drop.
            if (i.getType() != Material.NETHERITE_PICKAXE) {
                return;
            }
            // The item is added as an extra natural drop on top of whatever the break itself
            // yields.
            b.getWorld().dropItemNaturally(b.getLocation(), new ItemStack(Material.REINFORCED_DEEPSLATE, 1));
        } catch (Exception ignored) {
        }
    }
}
