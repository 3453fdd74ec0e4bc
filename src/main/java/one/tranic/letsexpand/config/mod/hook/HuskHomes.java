/*
 * Holds the huskhomes new_home, edit_home and back flags, in that order.
 */
package one.tranic.letsexpand.config.mod.hook;

public record HuskHomes(boolean create, boolean edit, boolean back) {
}
