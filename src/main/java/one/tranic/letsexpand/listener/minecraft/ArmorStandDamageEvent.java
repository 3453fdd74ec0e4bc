/*
 * Cancels damage to armor stands when the damaging entity is a creeper, keeping creeper explosions
 * from destroying them.
 */
package one.tranic.letsexpand.listener.minecraft;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class ArmorStandDamageEvent implements Listener {
    @EventHandler
    public void onArmorStandDamage(EntityDamageByEntityEvent e) {
        // Both entity types must match; other damagers still hurt armor stands, and creepers still
        // hurt everything else.
        if (e.getEntity().getType() == EntityType.ARMOR_STAND && e.getDamager().getType() == EntityType.CREEPER) {
            e.setCancelled(true);
        }
    }
}
