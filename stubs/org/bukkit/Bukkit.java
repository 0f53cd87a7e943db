// Bukkit stand-in, not the real server.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public final class Bukkit {
  public static Server server;

  /**
   * The owner is ignored and the size unchecked here, unlike Bukkit, which needs a multiple of
   * nine.
   */
  public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }

  public static World getWorld(String name) { return server.worlds.get(name); }
}
