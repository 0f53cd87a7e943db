// Bukkit stand-in, not the real server.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
  public final CommandSender console = System.out::println;
  public final File dataFolder;
  final Map<String, World> worlds = new HashMap<>();
  private final PluginManager pluginManager = new PluginManager();
  private final Map<String, Map<String, String>> commands;
  private final JavaPlugin plugin;

  public Server(File pluginsFolder) throws ReflectiveOperationException {
    Bukkit.server = this;
    for (String name : new String[] {"world", "world_nether", "world_the_end"}) worlds.put(name, new World(name));
    Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
    commands = (Map<String, Map<String, String>>) description.get("commands");
    dataFolder = new File(pluginsFolder, (String) description.get("name"));
    plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
    plugin.onEnable();
  }

  public PluginManager getPluginManager() { return pluginManager; }

  /**
   * Unlike Bukkit, each line is echoed to standard output. Only command names listed under
   * commands in plugin.yml match, with no aliases or permission checks.
   */
  public boolean dispatchCommand(CommandSender sender, String line) {
    System.out.println("[Server] running: " + line);
    String[] words = line.trim().split(" +");
    for (Map.Entry<String, Map<String, String>> command : commands.entrySet()) {
      if (command.getKey().equalsIgnoreCase(words[0])) {
        if (!plugin.onCommand(sender, new Command(command.getKey()), words[0], Arrays.copyOfRange(words, 1, words.length))) {
          sender.sendMessage(command.getValue().get("usage").replace("<command>", words[0]));
        }
        return true;
      }
    }
    sender.sendMessage("Unknown command. Type \"/help\" for help.");
    return false;
  }
}
