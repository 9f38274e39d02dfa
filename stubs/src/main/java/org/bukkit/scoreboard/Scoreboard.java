// Stand-in (stubs/) for the Spigot 1.8.8 server, written from what Axtsentials calls; not Bukkit's code.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Scoreboard {

	private final List<Objective> objectives = new ArrayList<>();
	private final Map<String, Team> teams = new LinkedHashMap<>();

	/**
	 * A name already taken gives a second objective here, unlike Bukkit, which throws
	 * IllegalArgumentException, and the criteria are ignored.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective(name);
		objectives.add(objective);
		return objective;
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective objective : objectives) {
			if (objective.getDisplaySlot() == slot) {
				return objective;
			}
		}
		return null;
	}

	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) {
			throw new IllegalArgumentException("Team " + name + " already exists");
		}
		Team team = new Team(name);
		teams.put(name, team);
		return team;
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Team getPlayerTeam(OfflinePlayer player) {
		for (Team team : teams.values()) {
			if (team.getEntries().contains(player.getName())) {
				return team;
			}
		}
		return null;
	}
}
