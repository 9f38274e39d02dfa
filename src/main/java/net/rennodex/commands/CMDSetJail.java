/*
 * Saves the player's current position as a named jail in the plugin config. It needs exactly one
 * argument, the jail name, and refuses any name for which the config already contains Jail.<name>.
 * Because contains matches sections as well as values, the names Permissions and Message are also
 * refused, since the command reads its own settings from those paths. Otherwise it writes
 * coordinates, rotation and world name and saves the config.
 */
package net.rennodex.commands;

import de.rennodex.utils.Var;

import net.rennodex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDSetJail implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission(Main.getInstace().getConfig().getString("Jail.Permissions.CreateJail"))) {
				// The location is taken before the argument count is checked, so it is read even
				// when only the usage line is sent.
				Location loc = p.getLocation();
				if(args.length == 0) {
					p.sendMessage(Var.prefix + " /setjail <Name>");
				}else if(args.length == 1) {
					if(Main.getInstace().getConfig().contains("Jail." + args[0])) {
						// Colour codes are translated before the placeholders are filled in, so an
						// & inside the jail or player name stays literal text.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Jail.Message.JailExist")).replace("%jail", args[0]).replace("%prefix", Var.prefix).replace("%player", p.getName()));
					}else {
						Main.getInstace().getConfig().set("Jail." + args[0] + ".X", loc.getX());
						Main.getInstace().getConfig().set("Jail." + args[0] + ".Y", loc.getY());
						Main.getInstace().getConfig().set("Jail." + args[0] + ".Z", loc.getZ());
						Main.getInstace().getConfig().set("Jail." + args[0] + ".Yaw", loc.getYaw());
						Main.getInstace().getConfig().set("Jail." + args[0] + ".Pitch", loc.getPitch());
						Main.getInstace().getConfig().set("Jail." + args[0] + ".Welt", loc.getWorld().getName());
						// saveConfig writes the new entry to disk; without it the jail would live
						// only in memory.
						Main.getInstace().saveConfig();
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Jail.Message.JailCreate").replace("%player", p.getName()).replace("%prefix", Var.prefix).replace("%jail", args[0])));
					}
				}else {
					p.sendMessage(Var.prefix + " /setjail <Name>");
				}
			}else {
				p.sendMessage(Var.noperm);
			}
		}else {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("DuMusstEinSpielerSein").replace("%prefix", Var.prefix)));
		}
		return true;
	}

}
