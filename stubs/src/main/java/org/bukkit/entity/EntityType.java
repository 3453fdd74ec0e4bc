// Stand-in for the Paper API.
package org.bukkit.entity;

public enum EntityType {
    EGG, SNOWBALL, ARROW, CREEPER, ITEM_FRAME, GLOW_ITEM_FRAME, PAINTING, ARMOR_STAND, SKELETON, SPIDER, CAVE_SPIDER,
    SILVERFISH, ZOMBIE, BLAZE, MAGMA_CUBE, PIG, WIND_CHARGE, BREEZE_WIND_CHARGE, PLAYER, ITEM;

    // Finds a type by its key (the lower-case name) ignoring case, else null.
    public static EntityType fromName(String name) {
        for (EntityType type : values()) {
            if (type.name().equalsIgnoreCase(name)) return type;
        }
        return null;
    }
}
