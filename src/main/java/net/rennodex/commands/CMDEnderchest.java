/*
 * Opens an ender chest inventory for a player: with no argument it opens the player's own chest,
 * and with one name it opens that online player's chest. Each form has its own permission node
 * read from the config. Any other argument count gets a usage line, and the console gets the "must
 * be a player" message.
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

public class CMDEnderchest implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(args.length == 0) {
				// The self node does not cover the other form: a player holding only the self
				// permission is refused for "/enderchest <name>".
				if(p.hasPermission(Main.getInstace().getConfig().getString("Commands.Enderchest.Permissions.self"))) {
					p.openInventory(p.getEnderChest());
				}else {
					p.sendMessage(Var.noperm);
				}
			}else if(args.length == 1) {
				// The permission is checked before the name is looked up, so an unpermitted player
				// never learns whether the target is online.
				if(p.hasPermission(Main.getInstace().getConfig().getString("Commands.Enderchest.Permissions.other"))) {
					Player target = Bukkit.getPlayer(args[0]);
					// The configured offline message gets %target set to the name exactly as
					// typed.
					if(target != null) {
						p.openInventory(target.getEnderChest());
					}else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("SpielerIstNichtOnline")
								.replace("%prefix", Var.prefix)
								.replace("%target", args[0])));
					}
				}else {
					p.sendMessage(Var.noperm);
				}
			}else {
				// Two or more arguments fall through to this usage line.
				p.sendMessage(Var.prefix + " /enderchest [Spieler]");
			}
		}else {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("DuMusstEinSpielerSein")
					.replace("%prefix", Var.prefix)));
		}
		return true;
	}

}
