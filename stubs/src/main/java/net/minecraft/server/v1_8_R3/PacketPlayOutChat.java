// Stand-in (stubs/) for the Spigot 1.8.8 server, written from what Axtsentials calls; not Bukkit's code.
package net.minecraft.server.v1_8_R3;

/** A chat text; type 2 shows it in the action bar. */
public class PacketPlayOutChat implements Packet {

	private final IChatBaseComponent a;
	private final byte b;

	public PacketPlayOutChat(IChatBaseComponent a, byte b) {
		this.a = a;
		this.b = b;
	}

	@Override
	public void handle(PlayerConnection connection) {
		connection.chat(a, b);
	}
}
