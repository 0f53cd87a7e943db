// Bukkit stand-in, not the real server.
package org.bukkit;

/**
 * Only these nine constants exist, so getMaterial gives null for names that Bukkit knows.
 */
public enum Material {
  AIR, IRON_SWORD, DIAMOND, GRASS_BLOCK, NETHERRACK, END_STONE, CHEST, BOOK, GOLDEN_APPLE;

  public static Material getMaterial(String name) {
    for (Material material : values()) {
      if (material.name().equals(name)) return material;
    }
    return null;
  }
}
