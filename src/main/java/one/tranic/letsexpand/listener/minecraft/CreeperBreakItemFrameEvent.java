/*
 * Cancels a hanging entity's removal when it is an item frame and the remover is a creeper, so
 * creeper explosions leave item frames in place.
 */
package one.tranic.letsexpand.listener.minecraft;

import org.bukkit.entity.Creeper;
import org.bukkit.entity.ItemFrame;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;

public class CreeperBreakItemFrameEvent implements Listener {
    @EventHandler
    public void onCreeperBreakItemFrame(HangingBreakByEntityEvent e) {
        if (e.getEntity() instanceof ItemFrame && e.getRemover() instanceof Creeper) {
            e.setCancelled(true);
        }
    }
}
