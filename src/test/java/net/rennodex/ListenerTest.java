/*
 * Checks what the plugin's listeners do on join, quit and chat: sidebar, tab list teams and text,
 * welcome book, account, join messages, action bar and team chat. It extends PluginTest directly,
 * so each test joins its own players with the permissions listed after the name.
 */
package net.rennodex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;

class ListenerTest extends PluginTest {

	@Test
	void joinSetsSidebarTabListBookAccountAndWelcome() {
		run("join Alice System.owner", "join Bob");
		CraftPlayer alice = player("Alice");
		CraftPlayer bob = player("Bob");

		Objective sidebar = alice.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		assertEquals("§fTitel", sidebar.getDisplayName());
		// The sidebar holds 10 lines, and the first score entry is "Zeile 10".
		assertEquals(10, sidebar.getScores().size());
		assertEquals("§fZeile 10", sidebar.getScores().get(0).getEntry());

		Scoreboard board = alice.getScoreboard();
		assertEquals("§4Owner ", board.getPlayerTeam(alice).getPrefix());
		assertEquals("§7Spieler ", board.getPlayerTeam(bob).getPrefix());
		// Team names sort the owner's team before the plain player's team, which sets the order in
		// the tab list.
		assertTrue(board.getPlayerTeam(alice).getName().compareTo(board.getPlayerTeam(bob).getName()) < 0);
		PlayerConnection tab = alice.getHandle().playerConnection;
		assertEquals(10, tab.getHeader().split("\n").length);
		assertTrue(tab.getFooter().startsWith("§fZeile 10\n§fZeile 9\n"));

		// The welcome book is placed in slot 0.
		BookMeta book = (BookMeta) alice.getInventory().getItem(0).getItemMeta();
		assertEquals("Server", book.getAuthor());
		assertEquals("§4Server Information", book.getDisplayName());
		assertEquals(List.of("§4Willkommen Alice"), book.getPages());

		// Joining creates an account with 100.
		assertEquals(100, money().getInt(bob.getUniqueId() + ".Geld"));
		assertTrue(bob.getMessages().contains(PREFIX + " Willkommen Bob auf unseren Server!"));
	}

	@Test
	void firstJoinIsAnnouncedOnceWithItsCount() throws Exception {
		// The second player joins twice but is announced only the first time, numbered as the
		// second new player.
		run("join Alice", "join Bob", "quit Bob", "join Bob");
		assertTrue(player("Alice").getMessages().contains(PREFIX + " Bob ist neu! #2"));
		assertEquals(1, consoleLines(PREFIX + " Bob ist neu! #2"));
	}

	@Test
	void tabListHeaderHasTheConfiguredLineCount() throws Exception {
		// With 3 configured lines, the header counts down from 3 to 1, joined by newlines.
		restartWith("Tablist.Header.Zeilen.Anzahl", 3);
		run("join Alice");
		assertEquals("§fZeile 3\n§fZeile 2\n§fZeile 1", player("Alice").getHandle().playerConnection.getHeader());
	}

	@Test
	void actionBarIsShownForTheConfiguredSeconds() {
		run("join Alice");
		PlayerConnection connection = player("Alice").getHandle().playerConnection;
		assertEquals("§7Willkommen §cAlice§7!", connection.getActionBar());
		// The action bar is still set after 80 ticks and cleared by 140 ticks.
		ticks(4 * 20);
		assertEquals("§7Willkommen §cAlice§7!", connection.getActionBar());
		ticks(3 * 20);
		assertNull(connection.getActionBar());
	}

	@Test
	void joinAndQuitMessagesFollowPermissions() throws Exception {
		run("join Alice System.Spieler", "join Tom System.Team", "join Bob");
		// Which join line is printed depends on the permission. A player with neither permission
		// produces no join line and no default "joined" message.
		assertEquals(1, consoleLines("§7[§a+§7] Alice"));
		assertEquals(1, consoleLines("§7Teammitglied Tom ist §agejoint"));
		assertFalse(console().contains("Bob joined"));
		assertFalse(console().contains("+§7] Bob"));

		CraftPlayer alice = player("Alice");
		CraftPlayer tom = player("Tom");
		// The player with System.Team still sits in the team named "0011Spieler" on the other
		// player's board.
		assertEquals("0011Spieler", alice.getScoreboard().getPlayerTeam(tom).getName());
		run("quit Tom", "quit Bob", "quit Alice");
		assertEquals(1, consoleLines(PREFIX + " §7Teammitglied Tom ist §cgeleavt!"));
		assertEquals(1, consoleLines("§7[§c-§7] Alice"));
		assertFalse(console().contains("Bob left"));
	}

	@Test
	void quitRefreshesTheOthersTabLists() {
		run("join Alice", "join Tom");
		CraftPlayer alice = player("Alice");
		CraftPlayer tom = player("Tom");
		run("quit Tom");
		// The others' boards are refreshed after a short delay, so ticks run before the team is
		// expected to be gone.
		ticks(10);
		assertNull(alice.getScoreboard().getPlayerTeam(tom));
		assertEquals("0011Spieler", alice.getScoreboard().getPlayerTeam(alice).getName());
	}

	@Test
	void teamChatReachesTeamMembersOnly() throws Exception {
		// A chat line starting with "@team" goes only to holders of System.tc and is kept out of
		// normal chat, so the console shows no "<Alice>" line.
		run("join Alice System.tc", "join Tom System.tc", "join Bob", "Alice: @team Treffen um 5");
		assertEquals(PREFIX + " Alice: Treffen um 5", last(player("Tom")));
		assertFalse(player("Bob").getMessages().stream().anyMatch(m -> m.contains("Treffen")));
		assertFalse(console().contains("<Alice>"));
	}
}
