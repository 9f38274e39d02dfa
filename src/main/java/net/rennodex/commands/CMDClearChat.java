/*
 * Handles the clear-chat command. A player with the permission named in the config pushes 100
 * empty lines to every online player, and the configured message is then broadcast. Others are
 * refused, and the console gets the "must be a player" text.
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

public class CMDClearChat implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			// The permission node is read from config.yml on every call, so changes to the config
			// apply once it is reloaded.
			if(p.hasPermission(Main.getInstace().getConfig().getString("Commands.Clearchat.Permissions"))) {
				// Ein 1.8 Client behält 100 Zeilen
				for(Player all : Bukkit.getOnlinePlayers()) {
					for(int i = 0; i < 100; i++) {
						all.sendMessage("");
					}
				}
				// The broadcast goes out after the empty lines, so it stays visible as the newest
				// line. The config text gets %prefix and %player replaced and its & colour codes
				// turned into § codes.
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Commands.Clearchat.Message")
						.replace("%prefix", Var.prefix)
						.replace("%player", p.getName())));
			}else {
				p.sendMessage(Var.noperm);
			}
		}else {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("DuMusstEinSpielerSein")
					.replace("%prefix", Var.prefix)));
		}
		// It always returns true, so Bukkit never prints the usage from plugin.yml.
		return true;
	}

}
