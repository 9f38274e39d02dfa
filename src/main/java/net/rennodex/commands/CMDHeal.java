/*
 * Heals a player to a fixed 20 health. With no argument it heals the sender, and with one name it
 * heals that online player and also tells the sender. Any other argument count prints a usage
 * line. The permission node and all message texts come from the plugin config, with %prefix,
 * %player and %target filled in before '&' colour codes are translated.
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

public class CMDHeal implements CommandExecutor {
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    if(sender instanceof Player) {
    	Player p = (Player)sender;
    	// The permission node is not fixed in code; it is looked up under
    	// Commands.Heilen.Permissions each time the command runs.
    	if(p.hasPermission(Main.getInstace().getConfig().getString("Commands.Heilen.Permissions"))) {
    		if(args.length == 0) {
    			// Health is set to the constant 20.0, not to the player's own maximum health.
    			p.setHealth(20.0);
    			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Commands.Heilen.Message.Heal").replace("%prefix", Var.prefix).replace("%player", p.getName())));
    		}else if(args.length == 1) {
    			Player target = Bukkit.getPlayer(args[0]);
    			if(target != null) {
    				target.setHealth(20.0);
    				// The target sees the Heal text with their own name as %player, while the
    				// sender gets the separate Other text naming the target.
    				target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Commands.Heilen.Message.Heal").replace("%prefix", Var.prefix).replace("%player", target.getName())));
    				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Commands.Heilen.Message.Other").replace("%target", target.getName()).replace("%prefix", Var.prefix)));
    			}else {
    				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("SpielerIstNichtOnline").replace("%prefix", Var.prefix).replace("%target", args[0])));
    			}
    		}else {
    			p.sendMessage(Var.prefix + " /heilen [Spieler]");
    		}
    	}else {
    		p.sendMessage(Var.noperm);
    	}
    }else {
    	// Non-player senders always get this notice, whatever arguments they pass, and the true
    	// returned below keeps Bukkit from also printing usage.
    	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("DuMusstEinSpielerSein").replace("%prefix", Var.prefix)));
    }
    return true;
  }
}
