// Stand-in for the Paper API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SpawnEggMeta;

public class ItemStack {
    private final Material type;
    private final int amount;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        if (type == Material.AIR) return null;
        return type.name().endsWith("_SPAWN_EGG") ? new SpawnEggMeta() {
        } : new ItemMeta() {
        };
    }

    public boolean isEmpty() {
        // Only an amount of exactly zero counts, unlike Paper, which also treats a negative amount
        // as empty.
        return type == Material.AIR || amount == 0;
    }

    public String toString() {
        return amount + " x " + type;
    }
}
