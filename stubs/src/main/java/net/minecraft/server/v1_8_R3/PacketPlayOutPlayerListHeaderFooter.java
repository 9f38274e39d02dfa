// Stand-in (stubs/) for the Spigot 1.8.8 server, written from what Axtsentials calls; not Bukkit's code.
package net.minecraft.server.v1_8_R3;

/** The tab list's header (field a) and footer (field b, which has no constructor). */
public class PacketPlayOutPlayerListHeaderFooter implements Packet {

	private IChatBaseComponent a;
	private IChatBaseComponent b;

	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent a) {
		this.a = a;
	}

	@Override
	public void handle(PlayerConnection connection) {
		connection.tabList(a, b);
	}
}
