/*
 * Holds the vanilla feature flags read by HookConfig, plus the entity-type sets used for damage
 * protection; two helpers test membership in those sets.
 */
package one.tranic.letsexpand.config.mod;

import java.util.Set;

import org.bukkit.entity.EntityType;

public record Minecraft(boolean breakReinforcedDeepslate,
                        boolean elytraBoost,
                        boolean creeperBreakItemFrame,
                        boolean armorStandDamage,
                        boolean spawnerSpawnProtect,
                        Set<EntityType> protectDamageTarget,
                        Set<EntityType> protectDamageSource) {
    /**
     * A plain membership test: a type not listed in hooks.yml, or dropped as invalid there,
     * returns false.
     */
    public boolean isProtectDamageTarget(EntityType entityType) {
        return protectDamageTarget.contains(entityType);
    }

    public boolean isProtectDamageSource(EntityType damagerType) {
        return protectDamageSource.contains(damagerType);
    }
}
