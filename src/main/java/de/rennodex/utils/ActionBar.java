/*
 * Shows a chat message in a player's action bar and keeps resending it once a second until the
 * given count of seconds runs out. Each call sends one type 2 chat packet and then schedules
 * itself 20 ticks later with one second fewer.
 */
package de.rennodex.utils;

import com.google.gson.Gson;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.rennodex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ActionBar {

	public static void sendActionBarTime(final Player p, final String msg, final int seconds) {
		if(seconds <= 0) {
			return;
		}
		// Typ 2 ist die Actionbar, der Client blendet sie nach etwa zwei Sekunden aus
		PacketPlayOutChat packet = new PacketPlayOutChat(IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(msg) + "}"), (byte) 2);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
		// For seconds = 3, packets go out at ticks 0, 20 and 40, and the call at tick 60 sees 0
		// and stops. Gson turns msg into a quoted JSON string, so quotes inside the message cannot
		// break the JSON object.
		Bukkit.getScheduler().runTaskLater(Main.getInstace(), new Runnable() {

			@Override
			public void run() {
				sendActionBarTime(p, msg, seconds - 1);
			}
		}, 20);
	}

}
