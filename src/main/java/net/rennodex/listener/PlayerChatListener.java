/*
 * Turns chat that starts with a team marker into team-only chat. If a holder of the
 * "TeamChat.Permission" node writes @team, @t, #t or #team, alone or followed by a space, the
 * public message is cancelled. The text is then sent through the "TeamChat.Message" template to
 * every online player holding the same node.
 */
package net.rennodex.listener;

import de.rennodex.utils.Var;

import net.rennodex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class PlayerChatListener implements Listener {

	@EventHandler
	public void onChat(PlayerChatEvent e) {
		Player p = e.getPlayer();
		String msg = e.getMessage();
		
		if(p.hasPermission(Main.getInstace().getConfig().getString("TeamChat.Permission"))) {
			// matches needs the whole message to fit, so "@teamx" stays public while "#t hello"
			// and a bare "@t" are diverted.
			if(msg.matches("(@team|@t|#t|#team)( .*)?")) {
				e.setCancelled(true);
				for(Player all : Bukkit.getOnlinePlayers()) {
					
					if(all.hasPermission(Main.getInstace().getConfig().getString("TeamChat.Permission"))) {
						all.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("TeamChat.Message")
								.replace("%prefix", Var.prefix)
								.replace("%player", p.getName())
								.replace("%msg", msg.replaceFirst("^(@team|@t|#team|#t)", ""))));
					}
					
				}
			}
		}
		
	}
	
}
