/*
 * Checks the success path of each player command. Every step is a console line: "Name: /cmd" runs
 * the command as that player, while a plain line runs it from the console or drives the test
 * server ("join", "move"). Each test then checks world state and the last chat line a player
 * received.
 */
package net.rennodex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.bukkit.GameMode;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class CommandsTest extends TwoPlayerTest {

	@Test
	void gamemodeByNumberAndNameForSelfAndOthers() {
		run("Alice: /gamemode 1");
		// "1" maps to CREATIVE. The reply names the mode in upper case.
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		assertEquals(PREFIX + " Du bist nun im §aCREATIVE §7mode!", last(alice));
		// With a mode name and a player name, the other player's mode is changed.
		run("Alice: /gamemode spectator Bob");
		assertEquals(GameMode.SPECTATOR, bob.getGameMode());
	}

	@Test
	void dayAndNight() {
		run("Alice: /night");
		// /night sets the world time to 17500 and /day sets it to 0, as the assertions pin down.
		assertEquals(17500, alice.getWorld().getTime());
		assertEquals(PREFIX + " Du hast erfolgreich auf §aNacht §7gestellt", last(alice));
		run("Alice: /day");
		assertEquals(0, alice.getWorld().getTime());
		assertEquals(PREFIX + " Du hast erfolgreich auf §aTag §7gestellt", last(alice));
	}

	@Test
	void timeSetDayNightOrNumber() {
		run("Alice: /time set night");
		assertEquals(17500, alice.getWorld().getTime());
		// A numeric argument is used as the time directly and echoed in the reply. The words day
		// and night map to the same values as /day and /night.
		run("Alice: /time set 1234");
		assertEquals(1234, alice.getWorld().getTime());
		assertEquals(PREFIX + " Du hast erfolgreich die Zeit auf 1234 gestellt!", last(alice));
		run("Alice: /time set day");
		assertEquals(0, alice.getWorld().getTime());
		assertEquals(PREFIX + " Du hast erfolgreich die Zeit auf Tag gestellt!", last(alice));
	}

	@Test
	void teleportSelfOtherAndFromConsole() {
		// Setup lines add a third player and move the target first. With one name the sender is
		// teleported to that player.
		run("join Carl", "move Bob 10 70 10", "Alice: /teleport Bob");
		assertEquals("10 70 10", where(alice));
		assertEquals(PREFIX + " Du wurdest zu Bob teleportiert!", last(alice));
		// With two names the first player is moved to the second, so the target ends at 5 80 5.
		run("move Carl 5 80 5", "Alice: /teleport Bob Carl");
		assertEquals("5 80 5", where(bob));
		// The console form needs two names and moves the first to the second.
		run("teleport Carl Alice");
		assertEquals("10 70 10", where(player("Carl")));
	}

	@Test
	void healSelfOtherAndAlias() {
		// Health is lowered first so that the restore to 20 can be seen.
		alice.setHealth(3);
		bob.setHealth(4);
		run("Alice: /heal");
		assertEquals(20, alice.getHealth());
		assertEquals(PREFIX + " Du bist nun geheilt!", last(alice));
		// /heilen works as an alias. Both the healed player and the sender get a message.
		run("Alice: /heilen Bob");
		assertEquals(20, bob.getHealth());
		assertEquals(PREFIX + " Du bist nun geheilt!", last(bob));
		assertEquals(PREFIX + " Du hast den Spieler Bob geheilt!", last(alice));
	}

	@Test
	void clearInventorySelfAndOther() {
		run("Alice: /ci");
		// After clearing, every slot in the contents array is null.
		assertTrue(Arrays.stream(alice.getInventory().getContents()).allMatch(Objects::isNull));
		run("Alice: /ci Bob");
		assertTrue(Arrays.stream(bob.getInventory().getContents()).allMatch(Objects::isNull));
		assertEquals(PREFIX + " Dein Inventar wurde geleert!", last(bob));
	}

	@Test
	void broadcastFromPlayerAndConsole() throws Exception {
		run("Alice: /broadcast &aHallo Welt");
		// The & codes are translated, and each word is followed by a space, which leaves the
		// trailing space.
		assertEquals(PREFIX + " §aHallo Welt ", last(bob));
		run("broadcast Neustart");
		assertEquals(PREFIX + " Neustart ", last(alice));
		// The console prints the console broadcast exactly once.
		assertEquals(1, consoleLines(PREFIX + " Neustart "));
	}

	@Test
	void clearChatPushesEveryChatOutOfView() {
		run("Alice: /clearchat");
		List<String> seen = bob.getMessages();
		// The broadcast is the last line, so the 100 lines before it, at indices size-101 to
		// size-2, must all be empty.
		assertEquals(Collections.nCopies(100, ""), seen.subList(seen.size() - 101, seen.size() - 1));
		assertEquals(PREFIX + " Der Chat wurde von §cAlice§7 geleert!", last(bob));
	}

	@Test
	void workbenchOpens() {
		// Nothing is open before the command, so the title check proves that the command opened
		// the view.
		assertNull(alice.getOpenInventory());
		run("Alice: /werkbank");
		assertEquals("Crafting Table", alice.getOpenInventory().getTitle());
	}

	@Test
	void enderchestOwnAndOthers() {
		// A player holding only the self permission opens their own chest.
		run("join Carl System.enderchest", "Carl: /enderchest");
		// assertSame checks that the very ender chest object is shown, not a copy.
		assertSame(player("Carl").getEnderChest(), player("Carl").getOpenInventory());
		run("Alice: /enderchest Bob");
		assertSame(bob.getEnderChest(), alice.getOpenInventory());
	}

	@Test
	void privateMessagesAndToggle() {
		run("Alice: /msg Bob wie gehts");
		assertEquals(PREFIX + " Alice -> Bob: wie gehts ", last(bob));
		// The sender gets the same formatted line as the receiver.
		assertEquals(last(bob), last(alice));
		// A console sender appears as "Console".
		run("msg Bob Wartung");
		assertEquals(PREFIX + " Console -> Bob: Wartung ", last(bob));

		run("join Carl System.msgtoggle", "Carl: /msgtoggle");
		CraftPlayer carl = player("Carl");
		assertEquals(PREFIX + " Du erhälst nun keine Nachrichten mehr!", last(carl));
		run("Alice: /msg Carl hallo");
		// While messages are toggled off, the sender gets the refusal. The receiver's last line is
		// still the toggle reply, so nothing was delivered.
		assertEquals(PREFIX + " Der Spieler Carl hat das empfangen von Nachrichten deaktiviert!", last(alice));
		assertEquals(PREFIX + " Du erhälst nun keine Nachrichten mehr!", last(carl));
		// Toggling a second time turns receiving back on.
		run("Carl: /msgtoggle", "Alice: /msg Carl hallo");
		assertEquals(PREFIX + " Alice -> Carl: hallo ", last(carl));
	}
}
