// Bukkit stand-in, not the real server: its console, with one player.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Scanner;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class Console {
  public static void main(String[] args) throws Exception {
    Server server = new Server(new File("plugins"));
    Player player = new Player(new HashSet<>(Arrays.asList(args)));
    Scanner in = new Scanner(System.in);
    while (in.hasNextLine()) {
      String line = in.nextLine();
      if (line.startsWith("/")) {
        server.dispatchCommand(player, line.substring(1));
      } else if (line.startsWith("click ")) {
        server.getPluginManager().callEvent(new InventoryClickEvent(player, Integer.parseInt(line.substring(6))));
      } else {
        server.dispatchCommand(server.console, line);
      }
    }
  }
}
