/*
 * Handles /warp for players. With one argument it teleports the sender to a warp stored under
 * "Warp.<name>" in the plugin config; with two it teleports the named online player there instead.
 * For each teleport, the coordinates, rotation and world name are read from the config and copied
 * onto the mover's current Location. Permission nodes and message templates also come from the
 * config, with %prefix, %player and %warp filled in. When "Warp.Cooldown.cooldown" is true, the
 * self-teleport is handed to the Bukkit scheduler and runs after a delay.
 */
package net.rennodex.commands;

import de.rennodex.utils.Var;

import net.rennodex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDTeleportToWarp implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			final Player p = (Player) sender;
			if(args.length == 0) {
				p.sendMessage(Var.prefix + " /warp <Warp>");
			} else if(args.length == 1) {
				// A warp counts as existing when getString returns non-null for "Warp.<name>".
				if(Main.getInstace().getConfig().getString("Warp."+args[0]) != null) {
					// Permissions, Messages and Cooldown are settings sections under Warp, so they
					// pass the existence check above and must be refused here, ignoring case.
					if(args[0].equalsIgnoreCase("Permissions") || args[0].equalsIgnoreCase("Messages") || args[0].equalsIgnoreCase("Cooldown")) {
						p.sendMessage(Var.prefix + " §cDieser Name darf nicht benutzt werden!");
					} else {
						if(p.hasPermission(Main.getInstace().getConfig().getString("Warp.Permissions.Teleport"))) {
							if(Main.getInstace().getConfig().getBoolean("Warp.Cooldown.cooldown") == false) {
								
								// Only the Location object is reused; every position and rotation
								// field is overwritten below.
								Location loc = p.getLocation();
								
								double x = Main.getInstace().getConfig().getDouble("Warp."+args[0]+".X");
								double y = Main.getInstace().getConfig().getDouble("Warp."+args[0]+".Y");
								double z = Main.getInstace().getConfig().getDouble("Warp."+args[0]+".Z");
								double yaw = Main.getInstace().getConfig().getDouble("Warp."+args[0]+".Yaw");
								double pitch = Main.getInstace().getConfig().getDouble("Warp."+args[0]+".Pitch");
								String welt = Main.getInstace().getConfig().getString("Warp."+args[0]+".Welt");
								World world = Bukkit.getWorld(welt);
								
								loc.setX(x);
								loc.setY(y);
								loc.setZ(z);
								// Yaw and pitch are stored as doubles in the config but Location
								// takes floats, hence the casts.
								loc.setYaw((float) yaw);
								loc.setPitch((float) pitch);
								loc.setWorld(world);
								
								p.teleport(loc);
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Warp.Messages.Teleport").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%warp", args[0])));
								
							} else {
								
								// The delay is in ticks at 20 per second, so
								// "Warp.Cooldown.Sekunden" of 3 gives 60 ticks. The player and
								// args are captured by the anonymous Runnable, which is why p is
								// final.
								Bukkit.getScheduler().runTaskLater(Main.getInstace(), new Runnable() {
									
									@Override
									public void run() {
										
										// Read when the task runs, so config edits made during the
										// delay take effect.
										Location loc = p.getLocation();
										
										double x = Main.getInstace().getConfig().getDouble("Warp."+args[0]+".X");
										double y = Main.getInstace().getConfig().getDouble("Warp."+args[0]+".Y");
										double z = Main.getInstace().getConfig().getDouble("Warp."+args[0]+".Z");
										double yaw = Main.getInstace().getConfig().getDouble("Warp."+args[0]+".Yaw");
										double pitch = Main.getInstace().getConfig().getDouble("Warp."+args[0]+".Pitch");
										String welt = Main.getInstace().getConfig().getString("Warp."+args[0]+".Welt");
										World world = Bukkit.getWorld(welt);
										
										loc.setX(x);
										loc.setY(y);
										loc.setZ(z);
										loc.setYaw((float) yaw);
										loc.setPitch((float) pitch);
										loc.setWorld(world);
										
										p.teleport(loc);
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Warp.Messages.Teleport").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%warp", args[0])));
									}
								}, Main.getInstace().getConfig().getInt("Warp.Cooldown.Sekunden")*20);
								
							}
						} else {
							p.sendMessage(Var.noperm);
						}
					}
				} else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Warp.Messages.WarpNotExist").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%warp", args[0])));
				}
			} else if(args.length == 2) {
				// Two arguments mean args[0] is the warp and args[1] the player to move; getPlayer
				// returns null when no such player is online.
				Player target = Bukkit.getPlayer(args[1]);
				if(target != null) {
					if(Main.getInstace().getConfig().getString("Warp."+args[0]) != null) {
						if(args[0].equalsIgnoreCase("Permissions") || args[0].equalsIgnoreCase("Messages") || args[0].equalsIgnoreCase("Cooldown")) {
							p.sendMessage(Var.prefix + " §cDieser Name darf nicht benutzt werden!");
						} else {
							// Moving someone else needs the separate TeleportOther node, and this
							// branch ignores the cooldown setting.
							if(p.hasPermission(Main.getInstace().getConfig().getString("Warp.Permissions.TeleportOther"))) {
								
								Location loc = target.getLocation();
								
								double x = Main.getInstace().getConfig().getDouble("Warp."+args[0]+".X");
								double y = Main.getInstace().getConfig().getDouble("Warp."+args[0]+".Y");
								double z = Main.getInstace().getConfig().getDouble("Warp."+args[0]+".Z");
								double yaw = Main.getInstace().getConfig().getDouble("Warp."+args[0]+".Yaw");
								double pitch = Main.getInstace().getConfig().getDouble("Warp."+args[0]+".Pitch");
								String welt = Main.getInstace().getConfig().getString("Warp."+args[0]+".Welt");
								World world = Bukkit.getWorld(welt);
								
								loc.setX(x);
								loc.setY(y);
								loc.setZ(z);
								loc.setYaw((float) yaw);
								loc.setPitch((float) pitch);
								loc.setWorld(world);
								
								target.teleport(loc);
								// The confirmation goes to the moved player, with their own name
								// as %player.
								target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Warp.Messages.Teleport").replace("%prefix", Var.prefix).replace("%player", target.getName()).replace("%warp", args[0])));
								
							} else {
								p.sendMessage(Var.noperm);
							}
						}
					} else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Warp.Messages.WarpNotExist").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%warp", args[0])));
					}
					
				} else {
					// Uses the top-level "SpielerIstNichtOnline" template, which fills %target
					// rather than %warp.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("SpielerIstNichtOnline").replace("%prefix", Var.prefix).replace("%target", args[1])));
				}
			} else {
				p.sendMessage(Var.prefix + " /warp <Warp>");
			}
		}
		// For a non-player sender this returns false, so Bukkit shows the command's usage and no
		// other reply is sent.
		return sender instanceof Player;
	}

}
