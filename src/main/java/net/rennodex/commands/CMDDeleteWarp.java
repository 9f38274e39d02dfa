/*
 * Removes a warp stored as a config entry under Warp.<name> and saves the config to disk. Warps
 * share the Warp section with the Permissions, Messages and Cooldown subsections that this command
 * itself reads, so those three names are refused. Players need the Warp.Permissions.Delete node;
 * the console path repeats the same logic with no permission check and no %player placeholder.
 */
package net.rennodex.commands;

import de.rennodex.utils.Var;

import net.rennodex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDDeleteWarp implements CommandExecutor {


	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(args.length == 0) {
				p.sendMessage(Var.prefix + " /delwarp <Warp>");	
			}else if(args.length == 1) {
				// The permission is checked only when exactly one argument is given, so any player
				// can see the usage line.
				if(p.hasPermission(Main.getInstace().getConfig().getString("Warp.Permissions.Delete"))) {
					// A non-null lookup counts as an existing warp; the name is used exactly as
					// typed, so Warp.spawn and Warp.Spawn are separate paths.
					if(Main.getInstace().getConfig().getString("Warp." + args[0]) != null) {
						// Compared ignoring case, so messages is refused as well as Messages.
						// Keeping Warp.Messages matters because the reply template below is read
						// from it after the deletion.
						if(args[0].equalsIgnoreCase("Permissions") || args[0].equalsIgnoreCase("Messages") || args[0].equalsIgnoreCase("Cooldown")) {
							p.sendMessage(Var.prefix + " §cDies kann nicht gelöscht werden!");
						}else {
							// Setting the path to null removes it from the in-memory config, and
							// saveConfig then writes that change to the config file.
							Main.getInstace().getConfig().set("Warp." + args[0], null);
							Main.getInstace().saveConfig();
							// Read after the save, which works only because Warp.Messages is
							// protected by the check above.
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Warp.Messages.Delete")
								.replace("%prefix", Var.prefix)
								.replace("%player", p.getName())
								.replace("%warp", args[0])));
						}
					}else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Warp.Messages.WarpNotExist")
								.replace("%prefix", Var.prefix)
								.replace("%player", p.getName())
								.replace("%warp", args[0])));
					}
				}else {
					p.sendMessage(Var.noperm);
				}
			}else {
				p.sendMessage(Var.prefix + " /delwarp <Warp>");
			}
			
		}else {
			// Same flow as the player branch, minus the permission check.
			if(args.length == 0) {
				Bukkit.getConsoleSender().sendMessage(Var.prefix + " /delwarp <Warp>");
			}else if(args.length == 1) {
				if(Main.getInstace().getConfig().getString("Warp." + args[0]) != null) {
					if(args[0].equalsIgnoreCase("Permissions") || args[0].equalsIgnoreCase("Messages") || args[0].equalsIgnoreCase("Cooldown")) {
						Bukkit.getConsoleSender().sendMessage(Var.prefix + " §cDies kann nicht gelöscht werden!");
					}else {
						Main.getInstace().getConfig().set("Warp." + args[0], null);
						Main.getInstace().saveConfig();
						Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Warp.Messages.Delete")
								.replace("%prefix", Var.prefix).replace("%warp", args[0])));
					}
				}else {
					Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Warp.Messages.WarpNotExist")
							.replace("%prefix", Var.prefix).replace("%warp", args[0])));
				}
			}else {
				Bukkit.getConsoleSender().sendMessage(Var.prefix + " /delwarp <Warp>");
			}
		}
		return true;
	}

}
