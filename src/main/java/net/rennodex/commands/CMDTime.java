/*
 * Sets the time of the sender's current world through "/time set day|night|<ticks>". A permission
 * node read from the config gates it. Replies use config templates with %prefix and %player, plus
 * %zeit for numeric times, and console senders get the "DuMusstEinSpielerSein" message instead.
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

public class CMDTime implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission(Main.getInstace().getConfig().getString("Commands.TimeSet.Permissions"))) {
				if(args.length == 2) {
					if(args[0].equalsIgnoreCase("set")) {
						if(args[1].equalsIgnoreCase("day")) {
							// 0 starts the day and 17500 falls in the night part of the 24000-tick
							// cycle.
							p.getWorld().setTime(0);
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Commands.TimeSet.Messages.Day").replace("%prefix", Var.prefix)).replace("%player", p.getName()));
						} else if(args[1].equalsIgnoreCase("night")) {
							p.getWorld().setTime(17500);
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Commands.TimeSet.Messages.Night").replace("%prefix", Var.prefix)).replace("%player", p.getName()));
						} else if(args[1].matches("[0-9]{1,9}")) {
							int i = Integer.parseInt(args[1]);
							p.getWorld().setTime(i);
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Commands.TimeSet.Messages.Time").replace("%prefix", Var.prefix)).replace("%player", p.getName()).replace("%zeit", args[1]));
						} else {
							p.sendMessage(Var.prefix + " /time set <Zeit>");
						}
					} else {
						p.sendMessage(Var.prefix + " /time set <Zeit>");
					}
				} else {
					p.sendMessage(Var.prefix + " /time set <Zeit>");
				}
			} else {
				p.sendMessage(Var.noperm);
			}
		} else {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("DuMusstEinSpielerSein").replace("%prefix", Var.prefix)));
		}
		// Always true, so Bukkit never prints its own usage line; each bad form of input gets the
		// usage message above.
		return true;
	}

}
