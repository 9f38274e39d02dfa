/*
 * Sends an online player to a named jail location stored in config and adds their name to the
 * Jail.Insassen list. When a time in seconds is given, it also schedules a task that returns them
 * to where they stood and removes them from that list. The jail's world, coordinates and facing
 * are read from Jail.<name>.* keys, and the inmate list is saved to disk both when jailing and on
 * release.
 */
package net.rennodex.commands;

import de.rennodex.utils.Var;

import java.util.ArrayList;
import java.util.List;

import net.rennodex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDJail implements CommandExecutor {
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    if(sender instanceof Player) {
    	Player p = (Player)sender;
    	if(p.hasPermission(Main.getInstace().getConfig().getString("Jail.Permissions.Jail"))) {
    		if(args.length == 0) {
    			p.sendMessage(Var.prefix + " /jail <Spieler> <Jail> [Zeit]");
    		}else if(args.length == 1) {
    			p.sendMessage(Var.prefix + " /jail <Spieler> <Jail> [Zeit]");
    		}else if(args.length == 2 || args.length == 3) {
    			final Player target = Bukkit.getPlayer(args[0]);
    			// The optional time must be 1 to 8 digits, so the largest value, 99999999 seconds,
    			// times 20 ticks is 1999999980 and still fits in the int delay given to the
    			// scheduler.
    			if(args.length == 3 && !args[2].matches("[0-9]{1,8}")) {
    				p.sendMessage(Var.prefix + " /jail <Spieler> <Jail> [Zeit]");
    			}else if(target != null) {
    				// Whether a jail exists is decided only by its Welt key; any missing X, Y, Z,
    				// Yaw or Pitch key reads as 0.
    				if(Main.getInstace().getConfig().contains("Jail." + args[1] + ".Welt")) {
        				Location loc = p.getLocation();
        				double x = Main.getInstace().getConfig().getDouble("Jail." + args[1] + ".X");
        				double y = Main.getInstace().getConfig().getDouble("Jail." + args[1] + ".Y");
        				double z = Main.getInstace().getConfig().getDouble("Jail." + args[1] + ".Z");
        				double yaw = Main.getInstace().getConfig().getDouble("Jail." + args[1] + ".Yaw");
        				double pitch = Main.getInstace().getConfig().getDouble("Jail." + args[1] + ".Pitch");
        				String welt = Main.getInstace().getConfig().getString("Jail." + args[1] + ".Welt");
        				World world = Bukkit.getWorld(welt);
        				// Falls back to the sender's position when the jail's world is not loaded
        				if(world != null) {
        					loc = new Location(world, x, y, z, (float) yaw, (float) pitch);
        				}
        				// Captured before the teleport so the timed release can return the player
        				// to their pre-jail position.
        				final Location back = target.getLocation();
        				target.teleport(loc);
        				// Copied into a new list and checked for the name first, so jailing the
        				// same player twice leaves a single entry.
        				ArrayList<String> list = new ArrayList<>(Main.getInstace().getConfig().getStringList("Jail.Insassen"));
        				if(!list.contains(target.getName())) list.add(target.getName());
        				Main.getInstace().getConfig().set("Jail.Insassen", list);
        				Main.getInstace().saveConfig();
        				target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Jail.Message.Inhaftiert").replace("%prefix", Var.prefix).replace("%target", target.getName()).replace("%jail", args[1]).replace("%player", p.getName())));
        				// Without a time argument no release is scheduled here, so the player
        				// stays at the jail and stays listed. Example: a time of 30 gives a delay
        				// of 30 * 20 = 600 ticks.
        				if(args.length == 3) {
        					// Nach der Zeit (Sekunden) zurück an den alten Ort
        					Bukkit.getScheduler().runTaskLater(Main.getInstace(), new Runnable() {
        						@Override
        						public void run() {
        							target.teleport(back);
        							List<String> insassen = Main.getInstace().getConfig().getStringList("Jail.Insassen");
        							insassen.remove(target.getName());
        							Main.getInstace().getConfig().set("Jail.Insassen", insassen);
        							Main.getInstace().saveConfig();
        						}
        					}, Integer.parseInt(args[2]) * 20);
        				}
        			}else {
        				// Here colour codes are translated before the placeholders are filled, so
        				// an '&' inside the typed jail name or sender name stays literal.
        				p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstace().getConfig().getString("Jail.Message.JailNotExist")).replace("%jail", args[1]).replace("%prefix", Var.prefix).replace("%player", p.getName()));
        			}
    			}else {
    				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("SpielerIstNichtOnline").replace("%prefix", Var.prefix).replace("%target", args[0]).replace("%player", p.getName())));
    			}
    		}else if(args.length != 3) {
    			// Reached with four or more arguments.
    			p.sendMessage(Var.prefix + " /jail <Spieler> <Jail> [Zeit]");
    		}
    	}else {		
    		p.sendMessage(Var.noperm);
    	}
    }
    // Non-player senders get no message in this command; returning false for them lets Bukkit
    // print the command's usage text.
    return sender instanceof Player;
  }
}
