/*
 * Teleports players to one another. A player sender with one name is moved to that player; with
 * two names the first player is moved to the second. Each form has its own permission, checked
 * only after the names resolve to online players. The console may use only the two-name form, with
 * no permission check. The return value lets Bukkit show usage to the console.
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

public class CMDTeleport implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			// No permission is checked yet, so a sender without rights still sees the usage and
			// not-online messages.
			if(args.length == 0) {
				p.sendMessage(Var.prefix + " /teleport <Player>");
			}else if(args.length == 1){
				Player target = Bukkit.getPlayer(args[0]);
				if(target != null) {
					if(p.hasPermission(Main.getInstace().getConfig().getString("Teleport.Permissions.Teleport"))){
						p.teleport(target.getLocation());
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Teleport.Messages.Player").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%target", target.getName())));
					}else {
						p.sendMessage(Var.noperm);
					}
				}else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("SpielerIstNichtOnline").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%target", args[0])));
				}
			}else if(args.length == 2) {
				Player target = Bukkit.getPlayer(args[0]);
				Player target2 = Bukkit.getPlayer(args[1]);
				if(target != null) {
					if(target2 != null) {
						if(p.hasPermission(Main.getInstace().getConfig().getString("Teleport.Permissions.Other"))){
							target.teleport(target2.getLocation());
							// The message goes to the moved player, with %player set to the sender
							// who ran the command and %target to the destination player.
							target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Teleport.Messages.Player").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%target", target2.getName())));
						}else {
							p.sendMessage(Var.noperm);
						}
					}else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("SpielerIstNichtOnline").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%target", args[1])));
					}
				}else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("SpielerIstNichtOnline").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%target", args[0])));
				}
			}else {
				p.sendMessage(Var.prefix + " /teleport <Player>");
			}
		}else {
			// A console sender gets no reply for any argument count other than two; the false
			// return value below makes Bukkit print the usage instead.
			if(args.length == 2) {
				Player target = Bukkit.getPlayer(args[0]);
				Player target2 = Bukkit.getPlayer(args[1]);
				if(target != null) {
					if(target2 != null) {
						target.teleport(target2.getLocation());
						// This confirmation is a fixed string, unlike the other messages, which
						// come from the config.
						Bukkit.getConsoleSender().sendMessage(Var.prefix + " Der Spieler " + target.getName() + " wurde zu " + target2.getName() + " teleportiert!");
					}else {
						Bukkit.getConsoleSender().sendMessage(Var.prefix + " " + ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("SpielerIstNichtOnline").replace("%prefix", Var.prefix).replace("%target", args[1])));
					}
				}else {
					Bukkit.getConsoleSender().sendMessage(Var.prefix + " " + ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("SpielerIstNichtOnline").replace("%prefix", Var.prefix).replace("%target", args[0])));
				}
			}
		}
		// False only for a console sender without exactly two arguments. For example, "teleport
		// Alex" from the console returns false, and Bukkit then prints the command's usage from
		// plugin.yml.
		return sender instanceof Player || args.length == 2;
	}

}
