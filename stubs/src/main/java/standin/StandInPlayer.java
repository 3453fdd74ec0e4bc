// Stand-in host: a player with an op flag, granted permissions and the items in its hands.
package standin;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer extends StandInEntity implements Player {
    public ItemStack mainHand = new ItemStack(Material.AIR, 0);
    /**
     * Starts as the very stack object the main hand holds, shared until either field is
     * reassigned.
     */
    public ItemStack offHand = mainHand;

    public StandInPlayer(String name, World world) {
        super(EntityType.PLAYER, name, world);
    }

    public PlayerInventory getInventory() {
        return new PlayerInventory() {
            public ItemStack getItemInMainHand() {
                return mainHand;
            }

            public ItemStack getItemInOffHand() {
                return offHand;
            }
        };
    }

    public boolean isOp() {
        return op;
    }
}
