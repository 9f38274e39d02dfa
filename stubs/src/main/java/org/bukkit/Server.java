// Stand-in (stubs/) for the Spigot 1.8.8 server, written from what Axtsentials calls; not Bukkit's code.
package org.bukkit;

import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/** The server: one world, the players online, the plug-in from plugin.yml, its commands, events and ticks. */
public class Server {

	private final PrintStream out;
	private final World world = new World("world");
	private final List<Player> players = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {

		@Override
		public void sendMessage(String message) {
			print(message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};
	private JavaPlugin plugin;

	/** A server that prints its console, and what players are shown, to out. */
	public Server(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	public void print(String line) {
		out.println(line);
	}

	/** Makes the plug-in that plugin.yml on the class path names, registers its commands and enables it. */
	public void loadPlugin() throws ReflectiveOperationException {
		PluginDescriptionFile description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		for (Map.Entry<String, List<String>> e : description.getCommands().entrySet()) {
			PluginCommand command = new PluginCommand(e.getKey());
			commands.put(e.getKey().toLowerCase(Locale.ROOT), command);
			for (String alias : e.getValue()) {
				commands.put(alias.toLowerCase(Locale.ROOT), command);
			}
		}
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		print("Enabling " + description.getName() + " v" + description.getVersion());
		try {
			plugin.onEnable();
		} catch (RuntimeException e) {
			print("Error while enabling " + description.getName() + ": " + e);
			e.printStackTrace();
		}
	}

	/** Disables the plug-in and cancels its tasks. */
	public void stop() {
		print("Disabling " + plugin.getDescription().getName());
		plugin.onDisable();
		scheduler.cancelTasks();
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase(Locale.ROOT));
	}

	/** Runs a command line (without the leading /) for the sender. */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command: /" + words[0]);
			return;
		}
		try {
			// false means wrong use: the sender is shown the usage, which plugin.yml leaves at /<command>
			if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage("/" + words[0]);
			}
		} catch (RuntimeException e) {
			print("An internal error occurred while running /" + line + ": " + e);
			e.printStackTrace();
		}
	}

	/** A player joins at the world's spawn; the join message, unless empty, goes to everyone. */
	public CraftPlayer join(String name, boolean op, Collection<String> permissions) {
		CraftPlayer player = new CraftPlayer(name, op, permissions, world.getSpawnLocation());
		players.add(player);
		// Plain text here, while the server's own join message is coloured yellow.
		PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
		pluginManager.callEvent(event);
		announce(event.getJoinMessage());
		return player;
	}

	/** A player leaves; the quit message, unless empty, goes to those still online. */
	public void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, player.getName() + " left the game");
		pluginManager.callEvent(event);
		players.remove(player);
		announce(event.getQuitMessage());
	}

	private void announce(String message) {
		if (message != null && !message.isEmpty()) {
			broadcastMessage(message);
		}
	}

	/** A player writes in the chat: unless a listener cancels it, everyone reads it. */
	public void chat(Player player, String message) {
		// Only cancelling counts here. Bukkit sends the event's format and message to its
		// recipients, so anything else a listener changes is not used.
		PlayerChatEvent event = new PlayerChatEvent(player, message);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			broadcastMessage("<" + player.getName() + "> " + message);
		}
	}

	/** A server list ping: prints what the list shows. */
	public ServerListPingEvent ping() {
		ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server", players.size(), 20);
		pluginManager.callEvent(event);
		print(event.getMotd());
		print(event.getNumPlayers() + "/" + event.getMaxPlayers());
		return event;
	}

	public void tick() {
		scheduler.tick();
	}

	public void broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players);
	}

	/**
	 * Only an exact name, case ignored, is found here. Bukkit's getPlayer also takes an online
	 * player whose name starts with the text.
	 */
	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	/** The player of that name, online or not; offline, the UUID is made from the name as for a player who joins. */
	public OfflinePlayer getOfflinePlayer(final String name) {
		Player online = getPlayer(name);
		if (online != null) {
			return online;
		}
		return new OfflinePlayer() {

			@Override
			public String getName() {
				return name;
			}

			@Override
			public UUID getUniqueId() {
				return uuidOf(name);
			}
		};
	}

	public static UUID uuidOf(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}
}
