/*
 * Switches the game mode of the calling player, or of one named online player, and reports it
 * through config templates. The mode is given as 0 to 3 or as survival, creative, adventure or
 * spectator, compared ignoring case, and each mode has its own permission node under
 * Gamemode.<Mode>.Permissions, always checked against the sender. One argument changes the
 * sender's own mode; two arguments take the mode first and the target name second. Only players
 * can use it, and an unknown mode or argument count either prints a usage line or returns false.
 */
package net.rennodex.commands;

import de.rennodex.utils.Var;

import net.rennodex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDGamemode implements CommandExecutor {
	
	/**
	 * The suppression covers deprecated Bukkit API, such as the name-based player lookup used
	 * below.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(args.length == 0) {
				// Unlike the other usage lines this builds the prefix from the Prefix config key
				// directly instead of Var.prefix.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Prefix")) + " /gamemode <1,2,3>");
			}else if(args.length == 1) {
				// 0 to 3 map to survival, creative, adventure and spectator, the same numbering as
				// the vanilla game mode ids.
				if(args[0].equalsIgnoreCase("0")) {
					// The node string goes through & colour translation before the check, which
					// leaves it unchanged unless it contains & codes.
					if(p.hasPermission(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Survival.Permissions")))) {
						// The sender is both the one changed and the one told; %player becomes
						// their own name.
						p.setGameMode(GameMode.SURVIVAL);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Survival.Message")
								.replace("%prefix", Var.prefix)
								.replace("%player", p.getName())));
					}else {
						p.sendMessage(Var.noperm);
					}
				}else if(args[0].equalsIgnoreCase("1")) {
					if(p.hasPermission(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Creative.Permissions")))) {
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Creative.Message")
								.replace("%prefix", Var.prefix)
								.replace("%player", p.getName())));
					}else {
						p.sendMessage(Var.noperm);
					}
				}else if(args[0].equalsIgnoreCase("2")) {
					if(p.hasPermission(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Adventure.Permissions")))) {
						p.setGameMode(GameMode.ADVENTURE);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Adventure.Message")
								.replace("%prefix", Var.prefix)
								.replace("%player", p.getName())));
					}else {
						p.sendMessage(Var.noperm);
					}
				}else if(args[0].equalsIgnoreCase("3")){
					if(p.hasPermission(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Spectator.Permissions")))) {
						p.setGameMode(GameMode.SPECTATOR);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Spectator.Message")
								.replace("%prefix", Var.prefix)
								.replace("%player", p.getName())));
					}else {
						p.sendMessage(Var.noperm);
					}
				}
				else if(args[0].equalsIgnoreCase("survival")) {
					if(p.hasPermission(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Survival.Permissions")))) {
						p.setGameMode(GameMode.SURVIVAL);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Survival.Message")
								.replace("%prefix", Var.prefix)
								.replace("%player", p.getName())));
					}else {
						p.sendMessage(Var.noperm);
					}
				}else if(args[0].equalsIgnoreCase("creative")) {
					if(p.hasPermission(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Creative.Permissions")))) {
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Creative.Message")
								.replace("%prefix", Var.prefix)
								.replace("%player", p.getName())));
					}else {
						p.sendMessage(Var.noperm);
					}
				}else if(args[0].equalsIgnoreCase("adventure")) {
					if(p.hasPermission(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Adventure.Permissions")))) {
						p.setGameMode(GameMode.ADVENTURE);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Adventure.Message")
								.replace("%prefix", Var.prefix)
								.replace("%player", p.getName())));
					}else {
						p.sendMessage(Var.noperm);
					}
				}else if(args[0].equalsIgnoreCase("spectator")){
					if(p.hasPermission(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Spectator.Permissions")))) {
						p.setGameMode(GameMode.SPECTATOR);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Spectator.Message")
								.replace("%prefix", Var.prefix)
								.replace("%player", p.getName())));
					}else {
						p.sendMessage(Var.noperm);
					}
				}else {
					// Any other single word gets the usage line rather than a false return.
					p.sendMessage(Var.prefix + " /gamemode <1,2,3>");
				}
			}
			else if(args.length == 2) {
				// The target is looked up before the mode is checked, so an unknown mode with an
				// offline name reports the offline name first.
				Player target = Bukkit.getPlayer(args[1]);
				if(target != null) {
					if(args[0].equalsIgnoreCase("0")) {
						// Only the sender's permission is checked; the target needs no node of its
						// own.
						if(p.hasPermission(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Survival.Permissions")))) {
							target.setGameMode(GameMode.SURVIVAL);
							// The message goes to the target, and %player is filled with the
							// sender's name, so the target learns who changed its mode.
							target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Survival.Message")
									.replace("%prefix", Var.prefix)
									.replace("%player", p.getName())));
						
						}else {
							p.sendMessage(Var.noperm);
						}
					}else if(args[0].equalsIgnoreCase("1")) {
						if(p.hasPermission(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Creative.Permissions")))) {
							target.setGameMode(GameMode.CREATIVE);
							target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Creative.Message")
									.replace("%prefix", Var.prefix)
									.replace("%player", p.getName())));
						}else {
							p.sendMessage(Var.noperm);
						}
					}else if(args[0].equalsIgnoreCase("2")) {
						if(p.hasPermission(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Adventure.Permissions")))) {
							target.setGameMode(GameMode.ADVENTURE);
							target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Adventure.Message")
									.replace("%prefix", Var.prefix)
									.replace("%player", p.getName())));
						}else {
							p.sendMessage(Var.noperm);
						}
					}else if(args[0].equalsIgnoreCase("3")){
						if(p.hasPermission(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Spectator.Permissions")))) {
							target.setGameMode(GameMode.SPECTATOR);
							target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Spectator.Message")
									.replace("%prefix", Var.prefix)
									.replace("%player", p.getName())));
						}else {
							p.sendMessage(Var.noperm);
						}
					}
					else if(args[0].equalsIgnoreCase("survival")) {
						// In the two-argument form only the numeric modes and survival send a
						// message to the target; creative, adventure and spectator below change
						// the mode silently.
						if(p.hasPermission(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Survival.Permissions")))) {
							target.setGameMode(GameMode.SURVIVAL);
							target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Survival.Message")
									.replace("%prefix", Var.prefix)
									.replace("%player", p.getName())));
						}else {
							p.sendMessage(Var.noperm);
						}
					}else if(args[0].equalsIgnoreCase("creative")) {
						if(p.hasPermission(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Creative.Permissions")))) {
							target.setGameMode(GameMode.CREATIVE);
						}else {
							p.sendMessage(Var.noperm);
						}
					}else if(args[0].equalsIgnoreCase("adventure")) {
						if(p.hasPermission(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Adventure.Permissions")))) {
							target.setGameMode(GameMode.ADVENTURE);
						}else {
							p.sendMessage(Var.noperm);
						}
					}else if(args[0].equalsIgnoreCase("spectator")){
						if(p.hasPermission(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Gamemode.Spectator.Permissions")))) {
							target.setGameMode(GameMode.SPECTATOR);
						}else {
							p.sendMessage(Var.noperm);
						}
					}else {
						// False makes Bukkit print the usage text from plugin.yml for an unknown
						// mode.
						return false;
					}
				}else {
					// The template gets the sender's name as %player and the typed name as
					// %target.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("SpielerIstNichtOnline")
						.replace("%prefix", Var.prefix)
						.replace("%player", p.getName())
						.replace("%target", args[1])));
				}
			}else {
				// Three or more arguments also return false and show the plugin.yml usage.
				return false;
			}
		}else {
			// Console senders have no game mode to change, so they get the DuMusstEinSpielerSein
			// message.
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("DuMusstEinSpielerSein")
					.replace("%prefix", Var.prefix)));
		}
		
		return true;
	}

}
