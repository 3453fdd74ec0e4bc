package one.tranic.letsexpand.listener.minecraft;

import one.tranic.letsexpand.config.HookConfig;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Cancels damage to the hooks.yml minecraft.damage.target types from the minecraft.damage.source
 * types, as HookConfig holds them at each event.
 */
public class ProtectDamageEvent implements Listener {

    @EventHandler
    public void onItemFrameDamage(EntityDamageByEntityEvent e) {
        EntityType entityType = e.getEntity().getType();
        EntityType damagerType = e.getDamager().getType();
        if (HookConfig.getMinecraft().isProtectDamageTarget(entityType) && HookConfig.getMinecraft().isProtectDamageSource(damagerType)) {
            e.setCancelled(true);
        }
    }
}
