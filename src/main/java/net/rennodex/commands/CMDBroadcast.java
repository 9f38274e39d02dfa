/*
 * Sends the command's arguments, with & colour codes applied, to every online player behind the
 * shared prefix. Players need the node named in Commands.Broadcast.Permissions, while the console
 * can broadcast without any check.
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

public class CMDBroadcast implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(args.length == 0) {
				p.sendMessage(Var.prefix + " /broadcast <Nachricht>");
			}else {
				if(p.hasPermission(Main.getInstace().getConfig().getString("Commands.Broadcast.Permissions"))) {
					String text = "";
					
					// Adds a space after every argument, e.g. &aHallo Welt becomes "&aHallo Welt "
					// with a trailing space before the colour codes are translated.
					for(int i = 0; i<args.length; i++) {
						text = text +  args[i] + " ";
					}
					
					text = ChatColor.translateAlternateColorCodes('&', text);
					Bukkit.broadcastMessage(Var.prefix + " " + text);
				}else {
					p.sendMessage(Var.noperm);
				}
			}
		}else {
			// The console path skips the permission check.
			if(args.length == 0) {
				System.out.println(Var.prefix + " /broadcast <Nachricht>");
			}else {
				String text = "";
				for(int i = 0; i<args.length; i++) {
					text = text +  args[i] + " "; 
				}
				text = ChatColor.translateAlternateColorCodes('&', text);
				Bukkit.broadcastMessage(Var.prefix + " " + text);
			} 
		}
		// Always true, so Bukkit never prints the plugin.yml usage.
		return true;
	}

}
