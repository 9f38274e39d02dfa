/*
 * Clears the inventory of the calling player or of one named online player, reporting through
 * config templates where %prefix and %target are filled in. Only players may use it, and the node
 * from Commands.ClearInventory.Permissions is checked before the arguments are looked at.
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

public class CMDClearinventory implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission(Main.getInstace().getConfig().getString("Commands.ClearInventory.Permissions"))) {
				
				if(args.length == 0) {
					p.getInventory().clear();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Commands.ClearInventory.Messages.Clear")
						.replace("%prefix", Var.prefix)
						.replace("%target", p.getName())));
				}else if (args.length == 1) {
					// Bukkit.getPlayer looks only at online players, so null means nobody online
					// matches the typed name.
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						target.getInventory().clear();
						
						// The confirmation goes to the target rather than the sender, so the
						// sender gets no reply when the clear succeeds.
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Commands.ClearInventory.Messages.Clear")
								.replace("%prefix", Var.prefix)
								.replace("%target", target.getName())));
					}else {
						// The typed name, not a resolved player, fills %target in the
						// SpielerIstNichtOnline template.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("SpielerIstNichtOnline")
								.replace("%target", args[0])
								.replace("%prefix", Var.prefix)));
					}
				}else {
					// Two or more arguments end here with the usage line.
					p.sendMessage(Var.prefix + " /clearinventory [Spieler]");
				}
					
			}else {
				p.sendMessage(Var.noperm);
			}
		}else {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("DuMusstEinSpielerSein")
					.replace("%prefix", Var.prefix)));
		}
		
		
		return true;
	}

}
