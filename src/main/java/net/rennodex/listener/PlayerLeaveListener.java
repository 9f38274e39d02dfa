/*
 * Sets the quit message of a leaving player from a config template chosen by permission, then
 * schedules a prefix update for every online player. The permission names and the templates both
 * come from config, and %prefix and %player are filled in after & color codes are translated.
 */
package net.rennodex.listener;

import net.rennodex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeaveListener implements Listener {

	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		
		// The Player permission is checked first, so someone holding both permissions gets the
		// Player message rather than the Team one.
		if(p.hasPermission(Main.getInstace().getConfig().getString("LeaveMessage.Permissions.Player"))) {
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("LeaveMessage.Player")).replace("%prefix", ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Prefix"))).replace("%player", p.getName()));
		} else if(p.hasPermission(Main.getInstace().getConfig().getString("LeaveMessage.Permissions.Team"))) {
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("LeaveMessage.Team")).replace("%prefix", ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Prefix"))).replace("%player", p.getName()));
		} else {
			// Players with neither permission get an empty quit message.
			e.setQuitMessage("");
		}
		
		for(Player all : Bukkit.getOnlinePlayers()) {
			// Each online player gets a separate task that runs Main.setPrefix 10 ticks later.
			Bukkit.getScheduler().runTaskLater(Main.getInstace(), new Runnable() {
				
				@Override
				public void run() {
					Main.setPrefix(all);
				}
			}, 10);
		}
		
	}
	
}
