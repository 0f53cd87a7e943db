// Bukkit stand-in, not the real server.
package org.bukkit;

public enum ChatColor {
  /**
   * Only four of Bukkit's colors exist here.
   */
  GOLD('6'), RED('c'), GREEN('a'), AQUA('b');

  private final char code;

  ChatColor(char code) { this.code = code; }

  @Override
  public String toString() { return "\u00a7" + code; }
}
