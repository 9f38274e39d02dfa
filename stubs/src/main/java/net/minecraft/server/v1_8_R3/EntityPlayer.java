// Stand-in (stubs/) for the Spigot 1.8.8 server, written from what Axtsentials calls; not Bukkit's code.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class EntityPlayer {

	public final PlayerConnection playerConnection;

	public EntityPlayer(Player player) {
		this.playerConnection = new PlayerConnection(player);
	}
}
