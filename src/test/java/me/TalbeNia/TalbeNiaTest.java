/*
 * Drives the plugin through the stub server. start writes config.yml into a temporary plugins
 * folder and builds a Server, which loads and enables the plugin named in plugin.yml. menuFor
 * gives a player exactly the listed permission names and runs the manager command as that player.
 * click fires one slot click and reports whether a listener cancelled it. During each test,
 * standard output goes into screen so that printed text can be asserted.
 */
package me.TalbeNia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class TalbeNiaTest {
  @TempDir
  File plugins;
  final PrintStream stdout = System.out;
  final ByteArrayOutputStream screen = new ByteArrayOutputStream();
  Server server;

  @AfterEach
  void restoreScreen() { System.setOut(stdout); }

  void start(String config) throws Exception {
    // Redirected before the Server exists so that messages printed while the plugin enables are
    // captured too; autoflush keeps screen current.
    System.setOut(new PrintStream(screen, true));
    new File(plugins, "TalbeNia").mkdirs();
    Files.write(plugins.toPath().resolve("TalbeNia/config.yml"), config.getBytes());
    // The Server constructor enables the plugin and replaces the static Bukkit.server, so calling
    // start again within one test runs a fresh plugin instance against the new config.
    server = new Server(plugins);
  }

  Player menuFor(String... nodes) {
    Player player = new Player(new HashSet<>(Arrays.asList(nodes)));
    server.dispatchCommand(player, "manager");
    return player;
  }

  boolean click(Player player, int slot) throws Exception {
    InventoryClickEvent event = new InventoryClickEvent(player, slot);
    server.getPluginManager().callEvent(event);
    return event.isCancelled();
  }

  static boolean inMenu(Player player) { return player.getOpenInventory().getName().equals("Manager"); }

  @Test
  void enableWritesEveryDefaultAndKeepsWhatTheAdminSet() throws Exception {
    start("GUIName: Staff\n");
    Map<String, Object> written = new Yaml().load(Files.newInputStream(plugins.toPath().resolve("TalbeNia/config.yml")));
    Map<String, Object> defaults = new Yaml().load(TalbeNia.class.getResourceAsStream("/config.yml"));
    // Equal key sets show that the admin's one-key file was filled with every bundled default when
    // the plugin was enabled.
    assertEquals(defaults.keySet(), written.keySet());
    assertEquals("Staff", written.get("GUIName"));
  }

  @Test
  void managerOpensTheMenuForPtManagerWithKitsOnlyWhileEnabled() throws Exception {
    start("");
    Inventory menu = menuFor("pt.Manager").getOpenInventory();
    assertEquals("Manager", menu.getName());
    assertEquals("\u00a7bFood Kit", menu.getItem(7).getItemMeta().getDisplayName());
    assertNull(menu.getItem(8));
    server.dispatchCommand(server.console, "manager");
    assertFalse(inMenu(menuFor("pt.Manager.GM")));
    // Splitting gives one more piece than there are matches, so three pieces means the usage text
    // appeared exactly twice on screen.
    assertEquals(3, screen.toString().split("/manager \\(players").length);

    start("KitGUI enable: false\n");
    menu = menuFor("pt.Manager").getOpenInventory();
    assertNotNull(menu.getItem(4));
    assertNull(menu.getItem(5));
  }

  @Test
  void gameModeButtonSetsTheModeAndClosesTheMenu() throws Exception {
    start("");
    Player player = menuFor("pt.Manager", "pt.Manager.GM");
    click(player, 1);
    assertEquals(GameMode.CREATIVE, player.getGameMode());
    assertFalse(inMenu(player));
  }

  @Test
  void worldButtonTeleportsToTheSpawnOfTheConfiguredWorld() throws Exception {
    start("NetherName: world_the_end\n");
    // Stub permissions are exact strings, so this wildcard passes only where the plugin checks
    // that literal name itself.
    Player player = menuFor("pt.Manager.*");
    click(player, 3);
    assertEquals("world_the_end", player.getLocation().getWorld().getName());
    assertFalse(inMenu(player));

    // The stub has no world with this name, so Bukkit.getWorld gives null and the player must stay
    // in the menu.
    start("NetherName: world_missing\n");
    player = menuFor("pt.Manager.*");
    click(player, 3);
    assertTrue(inMenu(player));
  }

  @Test
  void kitButtonRunsTheKitCommandAsThePlayer() throws Exception {
    start("");
    Player player = menuFor("pt.Manager", "pt.Manager.kit1");
    click(player, 5);
    // The stub server echoes each dispatched line, so this text shows that the kit command was
    // run.
    assertTrue(screen.toString().contains("running: kit starter"));
    assertFalse(inMenu(player));
  }

  @Test
  void menuClicksAreCancelledAndOtherInventoriesLeftAlone() throws Exception {
    start("");
    Player player = menuFor("pt.Manager");
    // This player lacks pt.Manager.GM, so the click is cancelled yet leaves both the game mode and
    // the menu unchanged.
    assertTrue(click(player, 1));
    assertEquals(GameMode.SURVIVAL, player.getGameMode());
    assertTrue(inMenu(player));
    assertTrue(click(player, 8));
    assertFalse(inMenu(player));
    // Once the menu is closed, the player's own inventory is open, and clicks there are not
    // cancelled.
    assertFalse(click(player, 0));
  }
}
