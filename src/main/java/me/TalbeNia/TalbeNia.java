/*
 * Adds a chest-style menu to the server. Players open it with the Manager command, and clicking
 * its items changes their game mode, teleports them to a configured world's spawn, or runs a kit
 * command. `onCommand` checks the sender's permissions and calls `openGUI`, which builds nine
 * slots from the plugin config. `onInventoryClick` recognises the menu by its configured title and
 * maps the clicked item's material back to a slot key. Both the builder and the click handler read
 * the shared `config` field, so the slot materials and names stay in step between them.
 */
package me.TalbeNia;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TalbeNia extends JavaPlugin implements Listener{

  /**
   * Captured once when the plugin instance is created. Every later read goes through this same
   * object, so `copyDefaults` and `saveConfig` in `onEnable` act on it too.
   */
  FileConfiguration config = getConfig();
    
    /**
     * Permission nodes that are handed to the plugin manager on enable. The click and command
     * handlers test the same node strings literally rather than reading these fields.
     */
    public Permission ptAll = new Permission("pt.Manager.*");
    public Permission pt = new Permission("pt.Manager");
    public Permission ptGM = new Permission("pt.Manager.GM");
    public Permission ptW = new Permission("pt.Manager.Worldtp");
    public Permission ptkitAll = new Permission("pt.Manager.kit.*");
    public Permission ptkit1 = new Permission("pt.Manager.kit1");
    public Permission ptkit2 = new Permission("pt.Manager.kit2");
    public Permission ptkit3 = new Permission("pt.Manager.kit3");
  /**
   * Registers this class as its own event listener, adds permission nodes, and writes any missing
   * config defaults to disk.
   */
  @Override
  public void onEnable() {

    getServer().getPluginManager().registerEvents(this, this);
    getLogger().info("TalbeNia has been enabled!");
    
    PluginManager pm = getServer().getPluginManager();
    pm.addPermission(ptAll);
    pm.addPermission(pt);
    pm.addPermission(ptGM);
    pm.addPermission(ptkitAll);
    pm.addPermission(ptkit1);
    pm.addPermission(ptkit2);
    pm.addPermission(ptkit3);
    
    // With `copyDefaults` on, `saveConfig` writes default keys that are missing from the saved
    // file.
    config.options().copyDefaults(true);
    saveConfig();
  }
  
  /**
   * Builds a fresh nine-slot inventory on every call. The Kit GUI flag decides whether slots 5 to
   * 7 get kit items or stay empty.
   */
  private void openGUI(Player player) {
    if(config.getBoolean("KitGUI enable")) {
        // A null holder gives a standalone inventory. Its title is the only thing
        // `onInventoryClick` uses to recognise this menu.
        Inventory inv = Bukkit.createInventory(null , 9 , config.getString("GUIName"));

        // Each `Slot N` key must hold a material name that `Material.getMaterial` accepts. The
        // click handler later compares clicked types against these same lookups.
        ItemStack survival = new ItemStack(Material.getMaterial(config.getString("Slot 1")));
        ItemMeta sMeta = survival.getItemMeta();
        
        ItemStack creative = new ItemStack(Material.getMaterial(config.getString("Slot 2")));
        ItemMeta cMeta = creative.getItemMeta();
        
        ItemStack WorldS = new ItemStack(Material.getMaterial(config.getString("Slot 3")));
        ItemMeta wsMeta = WorldS.getItemMeta();
        
        ItemStack Nether = new ItemStack(Material.getMaterial(config.getString("Slot 4")));
        ItemMeta nMeta = Nether.getItemMeta();
        
        ItemStack End = new ItemStack(Material.getMaterial(config.getString("Slot 5")));
        ItemMeta eMeta = End.getItemMeta();
        
        ItemStack Kit1 = new ItemStack(Material.getMaterial(config.getString("Slot 6")));
        ItemMeta k1Meta = Kit1.getItemMeta();
        
        ItemStack Kit2 = new ItemStack(Material.getMaterial(config.getString("Slot 7")));
        ItemMeta k2Meta = Kit2.getItemMeta();
        
        ItemStack Kit3 = new ItemStack(Material.getMaterial(config.getString("Slot 8")));
        ItemMeta k3Meta = Kit3.getItemMeta();

        // Setting a display name gives each item meta, which the click handler requires before it
        // acts.
        sMeta.setDisplayName(ChatColor.GREEN + "GameMode: Survival");
        survival.setItemMeta(sMeta);

        cMeta.setDisplayName(ChatColor.GREEN + "GameMode: Creative");
        creative.setItemMeta(cMeta);
        
        wsMeta.setDisplayName(ChatColor.RED + "WorldTP: Normal World");
        WorldS.setItemMeta(wsMeta);
        
        nMeta.setDisplayName(ChatColor.RED + "WorldTP: Nether World");
        Nether.setItemMeta(nMeta);
        
        eMeta.setDisplayName(ChatColor.RED + "WorldTP: Ender World");
        End.setItemMeta(eMeta);
        
        k1Meta.setDisplayName(ChatColor.AQUA + config.getString("Kit1Name"));
        Kit1.setItemMeta(k1Meta);
        
        k2Meta.setDisplayName(ChatColor.AQUA + config.getString("Kit2Name"));
        Kit2.setItemMeta(k2Meta);
        
        k3Meta.setDisplayName(ChatColor.AQUA + config.getString("Kit3Name"));
        Kit3.setItemMeta(k3Meta);
       
        // Config key `Slot N` goes to inventory index N-1, so `Slot 6` lands at index 5. Index 8
        // is always left empty.
        inv.setItem(0, survival);
        inv.setItem(1, creative);
        inv.setItem(2, WorldS);
        inv.setItem(3, Nether);
        inv.setItem(4, End);
        
        inv.setItem(5, Kit1);
        inv.setItem(6, Kit2);
        inv.setItem(7, Kit3);

        player.openInventory(inv);
    }else {
        // Same layout as above without the three kit items, so indices 5 to 8 stay empty.
        Inventory inv = Bukkit.createInventory(null , 9 , config.getString("GUIName"));

        ItemStack survival = new ItemStack(Material.getMaterial(config.getString("Slot 1")));
        ItemMeta sMeta = survival.getItemMeta();
        
        ItemStack creative = new ItemStack(Material.getMaterial(config.getString("Slot 2")));
        ItemMeta cMeta = creative.getItemMeta();
        
        ItemStack WorldS = new ItemStack(Material.getMaterial(config.getString("Slot 3")));
        ItemMeta wsMeta = WorldS.getItemMeta();
        
        ItemStack Nether = new ItemStack(Material.getMaterial(config.getString("Slot 4")));
        ItemMeta nMeta = Nether.getItemMeta();
        
        ItemStack End = new ItemStack(Material.getMaterial(config.getString("Slot 5")));
        ItemMeta eMeta = End.getItemMeta();
        
       
        sMeta.setDisplayName(ChatColor.GREEN + "GameMode: Survival");
        survival.setItemMeta(sMeta);

        cMeta.setDisplayName(ChatColor.GREEN + "GameMode: Creative");
        creative.setItemMeta(cMeta);
        
        wsMeta.setDisplayName(ChatColor.RED + "WorldTP: Normal World");
        WorldS.setItemMeta(wsMeta);
        
        nMeta.setDisplayName(ChatColor.RED + "WorldTP: Nether World");
        Nether.setItemMeta(nMeta);
        
        eMeta.setDisplayName(ChatColor.RED + "WorldTP: Ender World");
        End.setItemMeta(eMeta);
        
       
        inv.setItem(0, survival);
        inv.setItem(1, creative);
        inv.setItem(2, WorldS);
        inv.setItem(3, Nether);
        inv.setItem(4, End);

       

        player.openInventory(inv);
          

    }
  }
  
  /**
   * Handles clicks in any inventory but ignores those whose title does not match `GUIName`,
   * ignoring case.
   */
  @EventHandler
  public void onInventoryClick(InventoryClickEvent e) {
      if(!e.getInventory().getName().equalsIgnoreCase(config.getString("GUIName"))) return;

      Player player = (Player) e.getWhoClicked();

      // Cancelling keeps players from taking or moving the menu items. It happens before the
      // checks below, so even empty-slot clicks are blocked.
      e.setCancelled(true); 
      
      // Clicks on nothing, air, or an item without meta just close the menu.
      if(e.getCurrentItem() == null) {
          player.closeInventory();
          return;
      }
      if(e.getCurrentItem().getType() == Material.AIR) {
          player.closeInventory();
          return;
      }
      if(!e.getCurrentItem().hasItemMeta()) {
          player.closeInventory();
          return;
      }
      //gamemode
      if(player.hasPermission("pt.Manager.GM") || player.hasPermission("pt.Manager.*")) 
    
        if(e.getCurrentItem().getType() == Material.getMaterial(config.getString("Slot 1"))) {
            // Reached when the player has the GM or wildcard node and the clicked type equals
            // `Slot 1`'s material. That brace-less permission check covers only this if/else pair,
            // so the world and kit checks below run whatever its result.
            player.setGameMode(GameMode.SURVIVAL);
            player.closeInventory();
            // Three arguments fill three placeholders. `%S` formats the colour code in upper case.
            player.sendMessage(String.format("%sGameMode changed to %SSurvival%s!", ChatColor.GOLD, ChatColor.RED, ChatColor.RED));
        }
        else if(e.getCurrentItem().getType() == Material.getMaterial(config.getString("Slot 2"))) {
            player.setGameMode(GameMode.CREATIVE);
            player.closeInventory();
            player.sendMessage(String.format("%sGameMode changed to %sCreative%s!", ChatColor.GOLD, ChatColor.RED, ChatColor.RED));
        }

        // This permission check governs only the world-teleport chain that follows. Because
        // matching is by material type, two slots set to the same material would both fire if each
        // one's permission passes.
        if(player.hasPermission("pt.Manager.Worldtp") || player.hasPermission("pt.Manager.*")) 
            
        if(e.getCurrentItem().getType() == Material.getMaterial(config.getString("Slot 3"))) {
            // World names come from `WorldName`, `NetherName` and `EndName`. `Bukkit.getWorld`
            // returns null when no loaded world has that name.
            World normal = Bukkit.getWorld(config.getString("WorldName"));
            // An unloaded or misnamed world ends the handler with the menu still open, and the kit
            // checks below are skipped.
            if(normal == null) return;
            player.teleport(normal.getSpawnLocation());
            player.closeInventory();
            player.sendMessage(ChatColor.RED + "You have been teleported to " + ChatColor.GREEN + config.getString("WorldName"));
        }
        else if(e.getCurrentItem().getType() == Material.getMaterial(config.getString("Slot 4"))) {
            World nether = Bukkit.getWorld(config.getString("NetherName"));
            if(nether == null) return;
            player.teleport(nether.getSpawnLocation());
            player.closeInventory();
            player.sendMessage(ChatColor.RED + "You have been teleported to " + ChatColor.GREEN + config.getString("NetherName"));
        }
        else if(e.getCurrentItem().getType() == Material.getMaterial(config.getString("Slot 5"))) {
            World end = Bukkit.getWorld(config.getString("EndName"));
            if(end == null) return;
            player.teleport(end.getSpawnLocation());
            player.closeInventory();
            player.sendMessage(ChatColor.RED + "You have been teleported to " + ChatColor.GREEN + config.getString("EndName"));
        }
         
        // Needs either the per-kit node or the kit wildcard. The wildcard `pt.Manager.*` alone
        // does not pass here.
        if(player.hasPermission("pt.Manager.kit1") || player.hasPermission("pt.Manager.kit.*"))
        if(e.getCurrentItem().getType() == Material.getMaterial(config.getString("Slot 6"))) {
          // The command runs as the player. With `Kit1` set to `starter`, the dispatched line is
          // `kit starter`, and the kit command's own rules apply to that player.
          player.getServer().dispatchCommand(player, "kit " + config.getString("Kit1"));
            player.closeInventory();
        }

        // Same pattern as kit 1, using `Slot 7` and `Kit2`.
        if(player.hasPermission("pt.Manager.kit2") || player.hasPermission("pt.Manager.kit.*"))
        if(e.getCurrentItem().getType() == Material.getMaterial(config.getString("Slot 7"))) {
            player.getServer().dispatchCommand(player, "kit " + config.getString("Kit2"));
            player.closeInventory();
        }
        
        // Same pattern as kit 1, using `Slot 8` and `Kit3`.
        if(player.hasPermission("pt.Manager.kit3") || player.hasPermission("pt.Manager.kit.*"))
        if(e.getCurrentItem().getType() == Material.getMaterial(config.getString("Slot 8"))) {
            player.getServer().dispatchCommand(player, "kit " + config.getString("Kit3"));
            player.closeInventory();
    }
  }

  /**
   * Only players with `pt.Manager` or `pt.Manager.*` get the menu. Returning false lets Bukkit
   * show the command's usage text.
   */
  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    
      // Console and other non-player senders are rejected before the cast to `Player`.
      if(!(sender instanceof Player)) {
          return false;
      }
      Player player = (Player)sender;
    if(player.hasPermission("pt.Manager") && (sender instanceof Player) || player.hasPermission("pt.Manager.*") && (sender instanceof Player)) {
    // The command name is compared ignoring case, so `manager` and `MANAGER` both open the menu.
    if(cmd.getName().equalsIgnoreCase("Manager") && (sender instanceof Player)) {

        openGUI(player);
              return true;
          
      } else {
          // Other commands routed to this plugin are reported as handled without doing anything.
          return true;
      }
    } else {
        return false;
    }

  }

}
