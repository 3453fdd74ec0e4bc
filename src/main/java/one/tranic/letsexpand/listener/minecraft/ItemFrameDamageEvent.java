package one.tranic.letsexpand.listener.minecraft;

import java.util.Set;

import one.tranic.letsexpand.libs.tlib.utils.Collections;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Cancels damage to item frames and glow item frames from eggs, snowballs and arrows.
 */
public class ItemFrameDamageEvent implements Listener {

    private final Set<EntityType> blockedDamagers = Collections.newHashSet();

    /**
     * The set is filled once per listener instance; adding a type here blocks it from damaging
     * frames too.
     */
    public ItemFrameDamageEvent() {
        blockedDamagers.add(EntityType.EGG);
        blockedDamagers.add(EntityType.SNOWBALL);
        blockedDamagers.add(EntityType.ARROW);
    }

    @EventHandler
    public void onItemFrameDamage(EntityDamageByEntityEvent e) {
        EntityType entityType = e.getEntity().getType();
        EntityType damagerType = e.getDamager().getType();
        if (entityType == EntityType.ITEM_FRAME || entityType == EntityType.GLOW_ITEM_FRAME) {
            if (blockedDamagers.contains(damagerType)) {
                e.setCancelled(true);
            }
        }
    }
}
