/*
 * Answers server list pings with the configured Motd, with & color codes translated, and reports
 * the Slots value as the maximum player count.
 */
package net.rennodex.listener;

import net.rennodex.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerListPingListener implements Listener {

	@EventHandler
	public void onMotd(ServerListPingEvent e) {
		e.setMotd(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Motd")));
		e.setMaxPlayers(Main.getInstace().getConfig().getInt("Slots"));
	}
	
}
