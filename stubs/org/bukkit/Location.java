// Bukkit stand-in, not the real server.
package org.bukkit;

/**
 * Holds only a world with no coordinates, unlike Bukkit's Location.
 */
public class Location {
  private final World world;

  public Location(World world) { this.world = world; }

  public World getWorld() { return world; }
}
