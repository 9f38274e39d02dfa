// Stand-in (stubs/) for the Spigot 1.8.8 server, written from what Axtsentials calls; not Bukkit's code.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {

	private final String name;
	private DisplaySlot displaySlot;
	private final Map<String, Score> scores = new LinkedHashMap<>();

	Objective(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return name;
	}

	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}

	public void setDisplaySlot(DisplaySlot displaySlot) {
		this.displaySlot = displaySlot;
	}

	public Score getScore(String entry) {
		Score score = scores.get(entry);
		if (score == null) {
			score = new Score(entry);
			scores.put(entry, score);
		}
		return score;
	}

	/** The lines as the sidebar shows them: highest score first. */
	public List<Score> getScores() {
		List<Score> list = new ArrayList<>(scores.values());
		list.sort((a, b) -> Integer.compare(b.getScore(), a.getScore()));
		return list;
	}
}
