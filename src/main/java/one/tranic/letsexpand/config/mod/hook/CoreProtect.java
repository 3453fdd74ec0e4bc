/*
 * Holds the single coreprotect.spawn_egg flag that HookConfig.read fills.
 */
package one.tranic.letsexpand.config.mod.hook;

public record CoreProtect(boolean spawnEgg) {
}
