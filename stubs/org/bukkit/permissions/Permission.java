// Bukkit stand-in, not the real server.
package org.bukkit.permissions;

public class Permission {
  private final String name;

  public Permission(String name) { this.name = name; }
}
