// Stand-in (stubs/) for the Spigot 1.8.8 server, written from what Axtsentials calls; not Bukkit's code.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.OfflinePlayer;

public class Team {

	private final String name;
	private String prefix = "";
	private String suffix = "";
	private final Set<String> entries = new LinkedHashSet<>();

	Team(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	/**
	 * Leaves the player on other teams, unlike Bukkit, which takes them off their old team.
	 */
	public void addPlayer(OfflinePlayer player) {
		entries.add(player.getName());
	}

	public Set<String> getEntries() {
		return entries;
	}
}
