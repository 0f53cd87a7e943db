// Bukkit stand-in, not the real server.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
  private final Material type;
  private ItemMeta meta;

  public ItemStack(Material type) { this.type = type; }

  public Material getType() { return type; }

  /**
   * Returns the stored meta itself, while Bukkit returns a copy.
   */
  public ItemMeta getItemMeta() { return meta == null ? new ItemMeta() : meta; }

  public void setItemMeta(ItemMeta meta) { this.meta = meta; }

  public boolean hasItemMeta() { return meta != null; }
}
