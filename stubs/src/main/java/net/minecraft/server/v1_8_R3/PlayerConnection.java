// Stand-in (stubs/) for the Spigot 1.8.8 server, written from what Axtsentials calls; not Bukkit's code.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/** What the client has been sent: the tab list's header and footer, and the action bar. */
public class PlayerConnection {

	/** How long the client shows an action bar text, in ticks. */
	public static final int ACTION_BAR_TICKS = 40;

	private final Player player;
	private IChatBaseComponent header;
	private IChatBaseComponent footer;
	private IChatBaseComponent actionBar;
	private long actionBarTick;

	PlayerConnection(Player player) {
		this.player = player;
	}

	public void sendPacket(Packet packet) {
		packet.handle(this);
	}

	void tabList(IChatBaseComponent header, IChatBaseComponent footer) {
		this.header = header;
		this.footer = footer;
	}

	void chat(IChatBaseComponent text, byte type) {
		if (type == 2) {
			actionBar = text;
			actionBarTick = Bukkit.getScheduler().getCurrentTick();
		} else {
			player.sendMessage(text.getText());
		}
	}

	public String getHeader() {
		return header == null ? null : header.getText();
	}

	public String getFooter() {
		return footer == null ? null : footer.getText();
	}

	/** The action bar text while the client still shows it, else null. */
	public String getActionBar() {
		boolean shown = actionBar != null && Bukkit.getScheduler().getCurrentTick() - actionBarTick < ACTION_BAR_TICKS;
		return shown ? actionBar.getText() : null;
	}
}
