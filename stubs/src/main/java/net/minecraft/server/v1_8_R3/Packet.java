// Stand-in (stubs/) for the Spigot 1.8.8 server, written from what Axtsentials calls; not Bukkit's code.
package net.minecraft.server.v1_8_R3;

/** A packet to the client: it applies itself to what the connection's player is shown. */
public interface Packet {

	void handle(PlayerConnection connection);
}
