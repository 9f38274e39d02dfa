// Stand-in (stubs/) for the Spigot 1.8.8 server, written from what Axtsentials calls; not Bukkit's code.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * The stand-in server's console: starts the server with the plug-in in the current folder, then reads
 * standard input a line at a time while the server ticks 20 times a second. See README.md for the lines.
 */
public class Main {

	private static final String END = new String("end of input");

	private final Server server;
	private long waitUntil;

	public Main(Server server) {
		this.server = server;
	}

	/**
	 * The arguments are ignored here, unlike CraftBukkit's Main, which parses them as server
	 * options before it starts the server.
	 */
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		System.setOut(out);
		Server server = new Server(out);
		server.loadPlugin();
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines.add(END);
		});
		reader.setDaemon(true);
		reader.start();
		Main console = new Main(server);
		long nextTick = System.nanoTime();
		while (true) {
			long delay = nextTick - System.nanoTime();
			if (delay <= 0) {
				server.tick();
				nextTick += TimeUnit.MILLISECONDS.toNanos(50);
			} else if (server.getScheduler().getCurrentTick() < console.waitUntil) {
				TimeUnit.NANOSECONDS.sleep(delay);
			} else {
				String line = lines.poll(delay, TimeUnit.NANOSECONDS);
				if (line == END || line != null && !console.handle(line)) {
					break;
				}
			}
		}
		server.stop();
		System.exit(0);
	}

	/** Handles one console line; false for stop. */
	public boolean handle(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
			case "":
				break;
			case "join":
				boolean op = words.length > 2 && words[2].equals("op");
				List<String> permissions = Arrays.asList(words).subList(op ? 3 : 2, words.length);
				server.join(words[1], op, permissions);
				break;
			case "quit":
				server.quit(player(words[1]));
				break;
			case "move":
				Player mover = player(words[1]);
				Location to = mover.getLocation();
				to.setX(Double.parseDouble(words[2]));
				to.setY(Double.parseDouble(words[3]));
				to.setZ(Double.parseDouble(words[4]));
				mover.teleport(to);
				break;
			case "look":
				look(player(words[1]));
				break;
			case "ping":
				server.ping();
				break;
			case "wait":
				waitUntil = server.getScheduler().getCurrentTick() + Math.round(Double.parseDouble(words[1]) * 20);
				break;
			case "stop":
				return false;
			default:
				if (words[0].endsWith(":")) {
					Player player = player(words[0].substring(0, words[0].length() - 1));
					String text = line.substring(line.indexOf(':') + 1).trim();
					if (text.startsWith("/")) {
						server.dispatchCommand(player, text.substring(1));
					} else {
						server.chat(player, text);
					}
				} else {
					server.dispatchCommand(server.getConsoleSender(), line.trim().startsWith("/") ? line.trim().substring(1) : line.trim());
				}
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			server.print("Cannot run '" + line + "': " + e.getMessage());
		}
		return true;
	}

	private Player player(String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	/** Prints what the player sees. */
	private void look(Player player) {
		CraftPlayer p = (CraftPlayer) player;
		PlayerConnection connection = p.getHandle().playerConnection;
		server.print("== " + p.getName() + " ==");
		server.print("position: " + p.getLocation() + ", time " + p.getWorld().getTime());
		server.print("game mode: " + p.getGameMode() + ", health " + p.getHealth());
		ItemStack[] items = p.getInventory().getContents();
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				server.print("slot " + slot + ": " + items[slot]);
			}
		}
		if (p.getOpenInventory() != null) {
			server.print("open: " + p.getOpenInventory().getTitle());
		}
		Scoreboard board = p.getScoreboard();
		Objective sidebar = board == null ? null : board.getObjective(DisplaySlot.SIDEBAR);
		if (sidebar != null) {
			server.print("sidebar: " + sidebar.getDisplayName());
			for (Score score : sidebar.getScores()) {
				server.print("  " + score.getScore() + " " + score.getEntry());
			}
		}
		server.print("tab header: " + connection.getHeader());
		List<Player> listed = new ArrayList<>(server.getOnlinePlayers());
		// the client lists players by the names of their teams, which the plug-in numbers by rank
		listed.sort(Comparator.comparing((Player other) -> team(board, other) == null ? "~" : team(board, other).getName()));
		for (Player other : listed) {
			Team team = team(board, other);
			server.print("  " + (team == null ? other.getName() : team.getPrefix() + other.getName() + team.getSuffix()));
		}
		server.print("tab footer: " + connection.getFooter());
		server.print("action bar: " + connection.getActionBar());
	}

	private static Team team(Scoreboard board, Player player) {
		return board == null ? null : board.getPlayerTeam(player);
	}
}
