/*
 * On a right-click against a block, works out which held item the player is using and, when that
 * item carries spawn egg metadata, records an interaction at the clicked block through the
 * CoreProtect API. Since ignoreCancelled is set, clicks that an earlier listener cancelled are
 * never logged.
 */
package one.tranic.letsexpand.listener.coreprotect;

import one.tranic.letsexpand.hook.coreprotect.CoreProtectMain;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SpawnEggMeta;

public class SpawnEggEvent implements Listener {

    @EventHandler(ignoreCancelled = true)
    public void onSpawnInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        Block block = e.getClickedBlock();

        // Only block right-clicks can place an egg on a block, so air clicks and left clicks are
        // ignored before any inventory lookup.
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        if (block != null) {
            ItemStack item = p.getInventory().getItemInMainHand();
            // An off-hand click or an empty main hand (amount 0) takes the off hand; with both
            // empty nothing is logged.
            if (item.getAmount() == 0 || e.getHand() == EquipmentSlot.OFF_HAND) {
                item = p.getInventory().getItemInOffHand();
                if (item.getAmount() == 0) {
                    return;
                }
            }

            if (item.getItemMeta() instanceof SpawnEggMeta) {
                // The logged user name packs the player and egg type together, e.g. player Steve
                // holding ZOMBIE_SPAWN_EGG is logged as "#Steve-ZOMBIE_SPAWN_EGG" at the clicked
                // block's location.
                CoreProtectMain.getAPI().logInteraction("#" + e.getPlayer().getName() + "-" + item.getType().name(), block.getLocation());
            }
        }
    }
}
