/*
 * Saves the player's current position as a named warp in the plugin config. It works only with
 * exactly one argument, the warp name. The name is refused when a value already exists at
 * Warp.<name>, or when it equals Permissions or Messages in any letter case. Otherwise it writes
 * the coordinates, rotation and world name under Warp.<name> and saves the config.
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

public class CMDSETWARP implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission(Main.getInstace().getConfig().getString("Warp.Permissions.Create"))) {
				if(args.length == 0){
					p.sendMessage(Var.prefix + " /setwarp <Name>");
				}else if(args.length == 1) {
					Location loc = p.getLocation();
					// Any non-null value at Warp.<name> counts as an existing warp, so a second
					// /setwarp with the same name reports the conflict instead of overwriting the
					// stored one.
					if(Main.getInstace().getConfig().getString("Warp." + args[0]) != null) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Warp.Messages.WarpExist").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%warp", args[0])));
					}else {
						// Warp.Permissions and Warp.Messages hold this command's own settings, so
						// a warp with either name would be written into those sections.
						if(args[0].equalsIgnoreCase("Permissions") || args[0].equalsIgnoreCase("Messages")) {
							p.sendMessage(Var.prefix + " §cDieser Name darf nicht benutzt werden!");
						}else {
        						// The six keys are written as one group under the raw argument,
        						// and the world goes in by name because a YAML file stores text,
        						// not world objects.
        						Main.getInstace().getConfig().set("Warp." + args[0] + ".X", loc.getX());
        						Main.getInstace().getConfig().set("Warp." + args[0] + ".Y", loc.getY());
        						Main.getInstace().getConfig().set("Warp." + args[0] + ".Z", loc.getZ());
        						Main.getInstace().getConfig().set("Warp." + args[0] + ".Yaw", loc.getYaw());
        						Main.getInstace().getConfig().set("Warp." + args[0] + ".Pitch", loc.getPitch());
        						Main.getInstace().getConfig().set("Warp." + args[0] + ".Welt", loc.getWorld().getName());
        						// Until saveConfig runs, the new warp exists only in the in-memory
        						// configuration.
        						Main.getInstace().saveConfig();
        						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Warp.Messages.Create").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%warp", args[0])));
						}
					}
				}else {
					p.sendMessage(Var.prefix + " /setwarp <Name>");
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
