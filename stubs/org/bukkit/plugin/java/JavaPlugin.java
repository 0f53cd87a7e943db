// Bukkit stand-in, not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
  private final Server server = Bukkit.server;
  /**
   * The config is loaded once at construction here; Bukkit reads config.yml lazily on the first
   * getConfig call.
   */
  private final FileConfiguration config =
      new FileConfiguration(new File(server.dataFolder, "config.yml"), JavaPlugin.class.getResourceAsStream("/config.yml"));

  public FileConfiguration getConfig() { return config; }

  public void saveConfig() { config.save(); }

  public Server getServer() { return server; }

  public Logger getLogger() { return Logger.getLogger(server.dataFolder.getName()); }

  public void onEnable() {
  }

  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
