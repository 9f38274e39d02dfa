// Stand-in (stubs/) for the Spigot 1.8.8 server, written from what Axtsentials calls; not Bukkit's code.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	SIDEBAR
}
