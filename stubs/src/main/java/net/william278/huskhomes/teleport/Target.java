// Stand-in for the HuskHomes API.
package net.william278.huskhomes.teleport;

public interface Target {
}
