// Bukkit stand-in, not the real server.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
  private final Player player;
  private final Inventory inventory;
  private final int slot;
  private boolean cancelled;

  public InventoryClickEvent(Player player, int slot) {
    this.player = player;
    this.inventory = player.getOpenInventory();
    this.slot = slot;
  }

  public Inventory getInventory() { return inventory; }

  public Player getWhoClicked() { return player; }

  /**
   * Slots past the menu's size throw here; in Bukkit they reach the player's own inventory in the
   * view.
   */
  public ItemStack getCurrentItem() { return inventory.getItem(slot); }

  public boolean isCancelled() { return cancelled; }

  public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
