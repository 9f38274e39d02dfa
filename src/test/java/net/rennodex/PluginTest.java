/*
 * Gives each test a freshly started server with the plug-in in an emptied plugins folder. It
 * drives the server through console lines and ticks, and reads results from config files on disk
 * and from the captured console output. Subclasses add their players in their own @BeforeEach
 * methods, which run after start.
 */
package net.rennodex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Starts the stand-in server with the plug-in from plugin.yml in a clean folder, and feeds it console lines. */
public abstract class PluginTest {

	/**
	 * This is the config's "&7[&bAxtsentials&7]" prefix with & turned into §.
	 */
	protected static final String PREFIX = "§7[§bAxtsentials§7]";
	protected static final String NOPERM = PREFIX + " §cKeine Berechtigung!";
	protected static final File FOLDER = new File("plugins/Axtsentials");

	/**
	 * The same buffer is passed to every boot, so the output survives restartWith.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	protected Server server;
	private Main console;

	@BeforeEach
	void start() throws Exception {
		if (new File("plugins").exists()) {
			try (Stream<java.nio.file.Path> files = Files.walk(new File("plugins").toPath())) {
				// Files.walk lists parents before children. Reverse order deletes the files before
				// the folders that hold them.
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		boot();
	}

	private void boot() throws Exception {
		server = new Server(new PrintStream(out, true, "UTF-8"));
		server.loadPlugin();
		console = new Main(server);
	}

	@AfterEach
	void stop() {
		// The MySQL test stops the server itself and sets it to null, so it is not stopped twice.
		if (server != null) {
			server.stop();
		}
	}

	/** Sets paths to values in config.yml, then stops and starts the server, as an admin would. */
	protected void restartWith(Object... pathsAndValues) throws Exception {
		// The config is read fresh from disk. Arguments come as path and value pairs, so
		// restartWith("A", 3, "B", true) sets A to 3 and B to true.
		YamlConfiguration config = config();
		for (int i = 0; i < pathsAndValues.length; i += 2) {
			config.set((String) pathsAndValues[i], pathsAndValues[i + 1]);
		}
		config.save(new File(FOLDER, "config.yml"));
		server.stop();
		boot();
	}

	protected static YamlConfiguration config() {
		// Each call reloads the file, so it shows what the plug-in last saved.
		return YamlConfiguration.loadConfiguration(new File(FOLDER, "config.yml"));
	}

	protected static YamlConfiguration money() {
		return YamlConfiguration.loadConfiguration(new File(FOLDER, "Playermoney.yml"));
	}

	protected void run(String... lines) {
		for (String line : lines) {
			console.handle(line);
		}
	}

	protected void ticks(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
	}

	protected CraftPlayer player(String name) {
		return (CraftPlayer) server.getPlayer(name);
	}

	protected static String last(CraftPlayer player) {
		List<String> messages = player.getMessages();
		// This returns null when the player has received nothing yet.
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	/** All the console has printed since the first start of this test. */
	protected String console() throws IOException {
		return out.toString(StandardCharsets.UTF_8.name());
	}

	/** How many console lines are exactly this text. */
	protected int consoleLines(String line) throws IOException {
		int count = 0;
		// Lines are split on \n and must match exactly, so a line containing the text plus more is
		// not counted.
		for (String printed : console().split("\n")) {
			if (printed.equals(line)) {
				count++;
			}
		}
		return count;
	}

	protected static String where(CraftPlayer player) {
		// The int casts cut off the fractions, so x = 10.7 is shown as "10".
		return (int) player.getLocation().getX() + " " + (int) player.getLocation().getY() + " " + (int) player.getLocation().getZ();
	}
}
