// Stand-in for the Paper API.
package org.bukkit;

public enum Material {
    /**
     * Holds only nine of Paper's materials.
     */
    AIR, SPAWNER, TRIAL_SPAWNER, REINFORCED_DEEPSLATE, NETHERITE_PICKAXE, DIAMOND_PICKAXE, STONE, ZOMBIE_SPAWN_EGG, PIG_SPAWN_EGG;

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) return material;
        }
        return null;
    }
}
