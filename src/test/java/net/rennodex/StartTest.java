/*
 * Checks start-up and shutdown: the written config.yml and its defaults, the start message,
 * command registration, the server list reply, the timed auto broadcast and the MySQL tables.
 */
package net.rennodex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

import de.rennodex.MySQL.MySQL;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.server.ServerListPingEvent;
import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

	@Test
	void startWritesConfigWithHeaderAndDefaultsAndRegistersCommands() throws Exception {
		// The header is a YAML comment, so the raw file text is read instead of the parsed config.
		String text = new String(Files.readAllBytes(new File(FOLDER, "config.yml").toPath()), StandardCharsets.UTF_8);
		assertTrue(text.startsWith("# Axtsentials: Version: 1.0 Author: [Rennodex]"), text);
		YamlConfiguration config = config();
		assertEquals("&7[&bAxtsentials&7]", config.getString("Prefix"));
		assertEquals("System.enderchest", config.getString("Commands.Enderchest.Permissions.self"));
		assertEquals("System.enderchest.other", config.getString("Commands.Enderchest.Permissions.other"));
		assertEquals("System.jail", config.getString("Jail.Permissions.Jail"));
		assertEquals(10, config.getInt("Tablist.Header.Zeilen.Anzahl"));
		assertTrue(console().contains("§7[§bAxtsentials§7] §awurde erfolgreich gestartet!"));

		// The long name /clearinventory works, so the command is registered under it.
		run("join Alice op", "Alice: /clearinventory");
		assertEquals(PREFIX + " Dein Inventar wurde geleert!", last(player("Alice")));
	}

	@Test
	void serverListShowsMotdAndSlots() {
		ServerListPingEvent ping = server.ping();
		assertEquals("§7Besuche uns auf §cYoutube §7Beispielkanal!", ping.getMotd());
		assertEquals(100, ping.getMaxPlayers());
	}

	@Test
	void autoBroadcastOnlyWhenEnabled() throws Exception {
		// Auto broadcast is off by default, so 61 seconds of ticks print nothing.
		ticks(61 * 20);
		assertFalse(console().contains("Message 1"));

		// With the feature on and a 2 second interval, the first message arrives within 50 ticks.
		restartWith("AutoBroadcast.enable", true, "AutoBroadcast.Zeit.Sekunden", 2);
		run("join Alice");
		ticks(50);
		assertEquals("Message 1", last(player("Alice")));
		assertEquals(1, consoleLines("Message 1"));
	}

	@Test
	void mySqlMakesTheTablesAndDisconnectsOnStop() throws Exception {
		// This test needs a MySQL server on localhost with the axtsentials database and user.
		String url = "jdbc:mysql://localhost:3306/axtsentials";
		try (Connection con = DriverManager.getConnection(url, "axtsentials", "123456"); Statement st = con.createStatement()) {
			// The tables are dropped first, so their presence afterwards proves that start-up
			// created them.
			st.executeUpdate("DROP TABLE IF EXISTS JoinsSystem, DeathsSystem, KillsSystem, BlocksSystem, SchadensSystem");
			restartWith("MySQL.enable", true);
			Set<String> tables = new HashSet<>();
			try (ResultSet rs = st.executeQuery("SHOW TABLES")) {
				while (rs.next()) {
					tables.add(rs.getString(1));
				}
			}
			assertTrue(tables.containsAll(Set.of("JoinsSystem", "DeathsSystem", "KillsSystem", "BlocksSystem", "SchadensSystem")), tables.toString());
		}
		// The server is stopped here and then set to null, so stop() in @AfterEach skips it.
		server.stop();
		server = null;
		// Stopping closes the shared static connection and logs the disconnect line.
		assertTrue(MySQL.getConnection().isClosed());
		assertTrue(console().contains("§cMySQL ist getrennt!"));
	}
}
