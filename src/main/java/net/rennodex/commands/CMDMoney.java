/*
 * Manages per-player money balances kept in plugins/Axtsentials/Playermoney.yml under <uuid>.Geld.
 * The file is loaded fresh on each command and each getMoney call, read for balance queries and
 * rewritten after a give or remove. Players can view their own balance, list six help lines, view
 * an online player's balance, or add and subtract amounts for a name resolved to a UUID through
 * UUIDFetcher. The balance views, give and remove are each gated by a node read from
 * Geld.Permissions.*.
 */
package net.rennodex.commands;

import de.rennodex.utils.UUIDFetcher;
import de.rennodex.utils.Var;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import net.rennodex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMDMoney implements CommandExecutor {
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	    if(sender instanceof Player) {
	    	Player p = (Player)sender;
	    	// Reloading the YAML on every call means the command works from the file's current
	    	// contents rather than a copy held in memory.
	    	final File file = new File("plugins//Axtsentials//Playermoney.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			if(args.length == 0) {
				if(p.hasPermission(Main.getInstace().getConfig().getString("Geld.Permissions.Kontostand"))) {
					// getInt yields 0 when there is no entry, so a player who was never recorded
					// sees a balance of 0.
					String i = String.valueOf(cfg.getInt(p.getUniqueId().toString() + ".Geld"));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Geld.Messages.Kontostand").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%geld", i)).replace("%zeichen", Main.getInstace().getConfig().getString("Geld.Zeichen")));
				}else {
					p.sendMessage(Var.noperm);
				}
			}else if(args.length == 1) {
				if(args[0].equalsIgnoreCase("help")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Geld.Messages.Hilfe.1").replace("%prefix", Var.prefix)));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Geld.Messages.Hilfe.2").replace("%prefix", Var.prefix)));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Geld.Messages.Hilfe.3").replace("%prefix", Var.prefix)));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Geld.Messages.Hilfe.4").replace("%prefix", Var.prefix)));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Geld.Messages.Hilfe.5").replace("%prefix", Var.prefix)));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Geld.Messages.Hilfe.6").replace("%prefix", Var.prefix)));
				}else {
					Player target = Bukkit.getPlayer(args[0]);
	    			// Passes when the name is not online, or when an online player has an entry;
	    			// only an online player without an entry reaches PlayerNotExist.
	    			if(target == null || cfg.contains(target.getUniqueId().toString())) {
	    				if(p.hasPermission(Main.getInstace().getConfig().getString("Geld.Permissions.KontostandOther"))) {
		    				if(target != null) {
		    					String i = String.valueOf(cfg.getInt(target.getUniqueId().toString() + ".Geld"));
		    					// %target is filled with the name as typed, not the online
		    					// player's exact name.
		    					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Geld.Messages.KontostandOther").replace("%prefix", Var.prefix)).replace("%player", p.getName()).replace("%target", args[0]).replace("%geld", i).replace("%zeichen", Main.getInstace().getConfig().getString("Geld.Zeichen")));
		    				}else {
		    					p.sendMessage(Var.prefix + " Funktion wird später hinzugefügt! :) Schaue momentan den Kontostand von Onlinespielern!");
		    				}
	    				}else {
	    					p.sendMessage(Var.noperm);
	    				}
	    			}else {
	    				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Geld.Messages.PlayerNotExist").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%target", args[0])));
	    			}
				}
			}else if(args.length == 3) {
				if(args[0].equalsIgnoreCase("give")) {
					Player target = Bukkit.getPlayer(args[1]);
					String geld = args[2];
					// Give and remove look the account up by this UUID from UUIDFetcher, not by
					// the online Player looked up above.
					UUID uuid = UUIDFetcher.getUUID(args[1]);
					
					if(p.hasPermission(Main.getInstace().getConfig().getString("Geld.Permissions.Give"))) {
						// At most nine digits keeps Integer.parseInt within int range, since
						// 999999999 is below 2147483647; signs, decimals and empty text get the
						// usage line instead.
						if(!geld.matches("[0-9]{1,9}")) {
							p.sendMessage(Var.prefix + " /money give <Spieler> <Geld>");
						}else if(cfg.contains(uuid.toString())) {
							int i = Integer.parseInt(geld);
							// Example: a stored 100 plus a give of 25 is written back as 125 and
							// saved before the confirmation is sent.
							cfg.set(uuid.toString() + ".Geld", cfg.getInt(uuid.toString() + ".Geld") + i);
							try {
								cfg.save(file);
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Geld.Messages.Give").replace("%prefix", Var.prefix)).replace("%player", p.getName()).replace("%target", args[1]).replace("%geld", args[2]));
							} catch (IOException e) {
								// If saving fails, the changed value lives only in this local cfg,
								// which the next call replaces by reloading the file; the sender
								// is told and the trace is printed.
								p.sendMessage(Var.prefix + " §cDas Geld konnte nicht gespeichert werden!");
								e.printStackTrace();
							}
						}else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Geld.Messages.PlayerNotExist").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%target", args[1])));
						}
					}else {
						p.sendMessage(Var.noperm);
					}
				}else if(args[0].equalsIgnoreCase("remove")) {
					Player target = Bukkit.getPlayer(args[1]);
					UUID uuid = UUIDFetcher.getUUID(args[1]);
					if(p.hasPermission(Main.getInstace().getConfig().getString("Geld.Permissions.Remove"))) {
						if(!args[2].matches("[0-9]{1,9}")) {
							p.sendMessage(Var.prefix + " /money remove <Spieler> <Geld>");
						}else if(cfg.contains(uuid.toString()) && Integer.parseInt(args[2]) > cfg.getInt(uuid.toString() + ".Geld")) {
							p.sendMessage(Var.prefix + " §cDer Spieler " + args[1] + " hat nicht genug Geld!");
						}else if(cfg.contains(uuid.toString())) {
							String geld = args[2];
							int i = Integer.parseInt(geld);
							cfg.set(uuid.toString() + ".Geld", cfg.getInt(uuid.toString() + ".Geld") - i);
							try {
								cfg.save(file);
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Geld.Messages.Remove").replace("%prefix", Var.prefix)).replace("%player", p.getName()).replace("%target", args[1]).replace("%geld", args[2]));
							} catch (IOException e) {
								p.sendMessage(Var.prefix + " §cDas Geld konnte nicht gespeichert werden!");
								e.printStackTrace();
							}
						}else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Geld.Messages.PlayerNotExist").replace("%prefix", Var.prefix).replace("%target", args[1]).replace("%player", p.getName())));
						}
					}else {
						p.sendMessage(Var.noperm);
					}
				}else {
					// Returning false for an unknown subcommand lets Bukkit show the command's
					// usage text.
					return false;
				}
			}else {
				// Two or more than three arguments also fall back to Bukkit's usage text.
				return false;
			}
	    }else {
	    	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("DuMusstEinSpielerSein").replace("%prefix", Var.prefix)));
	    }
	    return true;
  }
  /**
   * Returns the stored balance for a player name resolved to a UUID through UUIDFetcher, or 0 when
   * the file has no entry for it. It reloads the file on each call and never writes to it.
   */
  public static int getMoney(String p) {
	  File file = new File("plugins//Axtsentials//Playermoney.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		UUID uuid = UUIDFetcher.getUUID(p);
		if(cfg.contains(uuid.toString())) {
			return cfg.getInt(uuid.toString() + ".Geld");
		}else {
			return 0;
		}
  }
}
