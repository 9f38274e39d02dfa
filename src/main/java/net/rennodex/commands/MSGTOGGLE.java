/*
 * Toggles the sender's presence in a shared static player list, gated by a permission node from
 * the config. Adding sends the "Message.off" template and removing sends "Message.on", so being in
 * the list goes with the off state.
 */
package net.rennodex.commands;

import de.rennodex.utils.Var;

import java.util.ArrayList;

import net.rennodex.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MSGTOGGLE implements CommandExecutor {

	
	/**
	 * Static and public, so all users of the class share one list; the contains check before add
	 * keeps this command from adding a player twice.
	 */
	public static ArrayList<Player> toggle = new ArrayList<>();
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(args.length == 0) {
				if(p.hasPermission(Main.getInstace().getConfig().getString("Commands.Msgtoggle.Permissions"))) {
					
					// The same command flips the state, so a second call removes what the first
					// added.
					if((!toggle.contains(p))) {
						toggle.add(p);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Commands.Msgtoggle.Message.off").replace("%prefix", Var.prefix).replace("%player", p.getName())));
					} else {
						toggle.remove(p);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Commands.Msgtoggle.Message.on").replace("%prefix", Var.prefix).replace("%player", p.getName())));
						
					}
					
				} else {
					p.sendMessage(Var.noperm);
				}
			} else {
				p.sendMessage(Var.prefix + " /msgtoggle");
			}
		}
		// False for the console, so Bukkit shows the command's usage to it.
		return sender instanceof Player;
	}

}
