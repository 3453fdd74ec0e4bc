package one.tranic.letsexpand.listener.minecraft;

import com.destroystokyo.paper.event.player.PlayerElytraBoostEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Cancels firework boosts during elytra flight unless the player holds the general boost node, the
 * wildcard node or the node named after the world they are currently in.
 */
public class ElytraBoostEvent implements Listener {
    @EventHandler
    public void onPlayerUseElytraBoost(PlayerElytraBoostEvent e) {
        Player player = e.getPlayer();
        // All three nodes must be missing to cancel; e.g. a player in world_the_end passes with
        // just "letsexpand.boost.world_the_end".
        if (!player.hasPermission("letsexpand.boost") &&
                !player.hasPermission("letsexpand.boost.*") &&
                !player.hasPermission("letsexpand.boost." + player.getWorld().getName())) {
            e.setCancelled(true);
        }
    }
}
