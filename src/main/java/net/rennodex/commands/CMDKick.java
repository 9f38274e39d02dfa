/*
 * Kicks an online player by name, using config texts for both the disconnect screen shown to the
 * target and the confirmation sent back. With a name plus further words, those words become the
 * reason; with only a name, the configured default reason is used. Players need the node under
 * Kick.Permissions. The console path performs the same kick without a permission check and names
 * itself through the PrivateMessage.Console text.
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

public class CMDKick implements CommandExecutor {
	 public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	    if(sender instanceof Player) {
	    	Player p = (Player)sender;
	    	// A bare command prints usage before any permission check, so every player can see it.
	    	if(args.length == 0) {
	    		p.sendMessage( Var.prefix + " /kick <Player> [Grund]");
	    	}else if(args.length == 1) {
	    		Player target = Bukkit.getPlayer(args[0]);
	    		if(target != null) {
	    			// The permission is checked only after the name has resolved, so a player
	    			// without permission who names someone offline gets the not-online message
	    			// rather than the no-permission one.
	    			if(p.hasPermission(Main.getInstace().getConfig().getString("Kick.Permissions"))) {
	    				// The default reason from Kick.StandartGrund has its own %prefix and
	    				// %player filled and its colours translated first, and is then inserted as
	    				// %grund into Kick.Message.Target.
	    				target.kickPlayer(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Kick.Message.Target").replace("%target", target.getName()).replace("%player", p.getName()).replace("%prefix", Var.prefix).replace("%grund", ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Kick.StandartGrund").replace("%prefix", Var.prefix).replace("%player", p.getName())))));
	    				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Kick.Message.Player").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%target", target.getName()).replace("%grund", ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Kick.StandartGrund").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%target", target.getName())))));
	    			}else {
	    				p.sendMessage(Var.noperm);
	    			}
	    		}else {
	    			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("SpielerIstNichtOnline").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%target", args[0])));
	    		}
	    	}else {
	    		Player target = Bukkit.getPlayer(args[0]);
	    		if(target != null) {
	    			if(p.hasPermission(Main.getInstace().getConfig().getString("Kick.Permissions"))) {
	    				// Each word after the name is appended with a leading space, so a reason
	    				// typed as "too loud" becomes " too loud", including that first space.
	    				String grund = "";
	    				for(int i = 1; i < args.length; i++) {
	    					grund = grund + " " + args[i];
	    				}
	    				// The typed reason is inserted into %grund as it is, but the whole message
	    				// is colour-translated afterwards, so '&' codes typed in the reason still
	    				// take effect.
	    				target.kickPlayer(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Kick.Message.Target").replace("%target", target.getName()).replace("%player", p.getName()).replace("%prefix", Var.prefix).replace("%grund", grund)));
	    				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Kick.Message.Player").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%target", target.getName()).replace("%grund", grund)));
	    			}else {
	    				p.sendMessage(Var.noperm);
	    			}
	    		}else {
	    			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("SpielerIstNichtOnline").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%target", args[0])));
	    		}
	    	}
	    }else {
	    	// The console branch follows the same argument layout as the player branch but checks
	    	// no permission, and usage and errors go to the console sender.
	    	if(args.length == 0) {
	    		Bukkit.getConsoleSender().sendMessage(Var.prefix + " /kick <Player> [Grund]");
	    	}else if(args.length == 1) {
	    		Player target = Bukkit.getPlayer(args[0]);
	    		if(target != null) {
	    			// With no player behind the command, %player is filled with the
	    			// PrivateMessage.Console config text.
	    			target.kickPlayer(ChatColor.translateAlternateColorCodes('&',Main.getInstace().getConfig().getString("Kick.Message.Target").replace("%target", target.getName()).replace("%player", Main.getInstace().getConfig().getString("PrivateMessage.Console")).replace("%prefix", Var.prefix).replace("%grund", ChatColor.translateAlternateColorCodes('&',Main.getInstace().getConfig().getString("Kick.StandartGrund").replace("%prefix", Var.prefix)))));
	    			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Kick.Message.Player").replace("%prefix", Var.prefix).replace("%target", target.getName()).replace("%grund", ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Kick.StandartGrund").replace("%prefix", Var.prefix).replace("%target", target.getName())))));
	    		}else {
	    			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("SpielerIstNichtOnline").replace("%prefix", Var.prefix).replace("%target", args[0])));
	    		}
	    	}else {
	    		Player target = Bukkit.getPlayer(args[0]);
	    		if(target != null) {
	    			String grund = "";
	    			// Builds the reason the same way as for players, with a leading space before
	    			// each word.
	    			for(int i = 1; i< args.length; i++) {
	    				grund = grund + " " + args[i];
	    			}
	    			target.kickPlayer(ChatColor.translateAlternateColorCodes('&',Main.getInstace().getConfig().getString("Kick.Message.Target").replace("%target", target.getName()).replace("%player", Main.getInstace().getConfig().getString("PrivateMessage.Console")).replace("%prefix", Var.prefix).replace("%grund", grund)));
	    			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstace().getConfig().getString("Kick.Message.Player").replace("%prefix", Var.prefix).replace("%target", target.getName()).replace("%grund", grund)));
	    		}else {
	    			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstace().getConfig().getString("SpielerIstNichtOnline").replace("%prefix", Var.prefix).replace("%target", args[0])));
	    		}
	    	}
	    }
	    // The only return value, so Bukkit never adds its own usage message for this command.
	    return true;
	  }
}
