// Bukkit stand-in, not the real server.
package org.bukkit;

/**
 * Only two modes exist, unlike Bukkit's four.
 */
public enum GameMode { SURVIVAL, CREATIVE }
