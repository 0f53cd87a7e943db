// Bukkit stand-in, not the real server.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
  private final Set<String> permissions;
  private final Inventory own = new Inventory(36, "Inventory");
  private Inventory open = own;
  private GameMode gameMode = GameMode.SURVIVAL;
  private Location location = Bukkit.getWorld("world").getSpawnLocation();

  public Player(Set<String> permissions) { this.permissions = permissions; }

  /**
   * Only exact names count here; Bukkit also grants by op status, permission defaults and child
   * permissions.
   */
  public boolean hasPermission(String name) { return permissions.contains(name); }

  public GameMode getGameMode() { return gameMode; }

  public void setGameMode(GameMode mode) { gameMode = mode; }

  public Location getLocation() { return location; }

  public void teleport(Location location) { this.location = location; }

  public Inventory getOpenInventory() { return open; }

  /**
   * Unlike Bukkit, opening also prints the title and each filled slot to standard output.
   */
  public void openInventory(Inventory inventory) {
    open = inventory;
    System.out.println("[" + inventory.getName() + "]");
    for (int slot = 0; slot < inventory.getSize(); slot++) {
      ItemStack item = inventory.getItem(slot);
      if (item != null) System.out.println("  " + slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName());
    }
  }

  public void closeInventory() { open = own; }

  @Override
  public void sendMessage(String message) { System.out.println(message); }

  public Server getServer() { return Bukkit.server; }
}
