/*
 * Delivers a private message from a player or the console to one online player. The message is
 * formatted with the PrivateMessage.Message config text, and the same line is shown to both sides.
 * A target found in MSGTOGGLE.toggle refuses messages sent by players, while the console path does
 * not consult that collection.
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

public class CMDMSG implements CommandExecutor {
	 public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	    if(sender instanceof Player) {
	    	Player p = (Player)sender;
	    	if(args.length == 0) {
	    		p.sendMessage(Var.prefix + " /msg <Spieler> <Nachricht>");
	    	}else if(args.length == 1) {
	    		p.sendMessage(Var.prefix + " §cBitte gebe eine Nachricht ein!");
	    	}else {
	    		Player target = Bukkit.getPlayer(args[0]);
	    		if(target == null) {
	    			p.sendMessage(Var.prefix + " Der Spieler " + args[0] + " ist nicht Online!");
	    		}else {
	    			// A target in MSGTOGGLE.toggle receives nothing, and the sender is told why
	    			// instead.
	    			if(MSGTOGGLE.toggle.contains(target)) {
	    				p.sendMessage(Var.prefix + " Der Spieler " + target.getName() + " hat das empfangen von Nachrichten deaktiviert!");
	    			}else {
	    				// Every word after the name is followed by one space, so "hi there"
	    				// becomes "hi there " with a trailing space.
	    				String text = "";
	    				for(int i = 1; i < args.length; i++) {
	    					text = text + args[i] + " ";
	    				}
	    				// The sender's copy and the target's copy are built from the same template
	    				// with the same substitutions, so both see identical text.
	    				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("PrivateMessage.Message").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%target", target.getName()).replace("%message", text)));
	    				target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("PrivateMessage.Message").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%target", target.getName()).replace("%message", text)));
	    			}
	    		}
	    	}
	    }else {
	    	// Console usage hints and errors are printed to standard output through System.out
	    	// rather than sent through a command sender.
	    	if(args.length == 0) {
	    		System.out.println(Var.prefix + " /msg <Spieler> <Nachricht>");
	    	}else if(args.length == 1) {
	    		System.out.println(Var.prefix + " §cBitte gebe eine Nachricht ein!");
	    	}else {
	    		Player target = Bukkit.getPlayer(args[0]);
	    		if(target != null) {
    				String text = "";
    				for(int i = 1; i < args.length; i++) {
    					text = text + args[i] + " ";
    				}
    				// The console's own copy goes through Main.print, and %player is filled with
    				// the PrivateMessage.Console text.
    				Main.print(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("PrivateMessage.Message").replace("%prefix", Var.prefix).replace("%player", Main.getInstace().getConfig().getString("PrivateMessage.Console")).replace("%target", target.getName()).replace("%message", text)));
    				target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("PrivateMessage.Message").replace("%prefix", Var.prefix).replace("%player", Main.getInstace().getConfig().getString("PrivateMessage.Console")).replace("%target", target.getName()).replace("%message", text)));
	    		}else {
	    			System.out.println(Var.prefix + " Der Spieler " + args[0] + " ist nicht Online!");
	    		}
	    	}
	    }
	    return true;
	  }
}
