/*
 * Checks the refusals and error replies: missing permission, unknown player, console use of
 * player-only commands, wrong argument counts, and warps, jails, spawn and accounts that do or do
 * not exist. Most checks go through answers, which runs several commands as one player and expects
 * the same last line after each one.
 */
package net.rennodex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

/** What the commands answer when they cannot do their job. */
class ErrorPathsTest extends TwoPlayerTest {

	/**
	 * "Nobody" never joins, so every lookup of that name fails.
	 */
	private static final String OFFLINE = PREFIX + " Spieler Nobody ist nicht §cOnline§7!";

	private void answers(CraftPlayer player, String expected, String... commands) {
		for (String command : commands) {
			run(player.getName() + ": " + command);
			// The command is passed as the assertion message, so a failure names the command that
			// answered wrongly.
			assertEquals(expected, last(player), command);
		}
	}

	@Test
	void withoutPermissionEveryCommandRefuses() {
		// The op creates the warp first, so that /warp home and /delwarp home can only fail on
		// permission, not on a missing warp.
		run("Alice: /setwarp home");
		answers(bob, NOPERM, "/gamemode 1", "/day", "/night", "/time set day", "/teleport Alice", "/setwarp x", "/warp home",
				"/delwarp home", "/kick Alice", "/money", "/money give Alice 5", "/setspawn", "/spawn", "/setjail x",
				"/jail Alice x", "/werkbank", "/enderchest", "/broadcast hi", "/clearchat", "/ci", "/heal", "/msgtoggle");
		// This player holds only the self permission, which does not cover another player's chest.
		run("join Carl System.enderchest");
		answers(player("Carl"), NOPERM, "/enderchest Bob");
	}

	@Test
	void unknownPlayersAreNotOnline() throws Exception {
		// The spawn and the warp exist, so that /spawn Nobody and /warp home Nobody get as far as
		// the player lookup.
		run("Alice: /setspawn", "Alice: /setwarp home");
		answers(alice, OFFLINE, "/gamemode 1 Nobody", "/teleport Nobody", "/teleport Bob Nobody", "/kick Nobody", "/jail Nobody x",
				"/ci Nobody", "/heal Nobody", "/enderchest Nobody", "/spawn Nobody", "/warp home Nobody");
		// The console can kick too, and its failed lookup prints the offline line once.
		run("kick Nobody");
		assertEquals(1, consoleLines(OFFLINE));
	}

	@Test
	void playerCommandsAtTheConsole() throws Exception {
		// These lines carry no "Name:" part, so the console runs each of them.
		String[] commands = { "gamemode 1", "day", "night", "time set day", "setspawn", "spawn", "setwarp x", "setjail x", "ci",
				"heal", "werkbank", "enderchest", "clearchat", "money" };
		run(commands);
		// Each command prints the "must be a player" line once, so the count equals the array
		// length, 14.
		assertEquals(commands.length, consoleLines(PREFIX + " §4Du musst ein Spieler sein!"));
	}

	@Test
	void wrongArgumentsShowTheUsage() {
		run("Alice: /setspawn");
		String[] usages = { "/gamemode", "/gamemode <1,2,3>", "/time day", "/time set <Zeit>", "/teleport", "/teleport <Player>",
				"/setwarp", "/setwarp <Name>", "/warp", "/warp <Warp>", "/delwarp", "/delwarp <Warp>", "/kick", "/kick <Player> [Grund]",
				"/setspawn x", "/setspawn", "/spawn a b", "/spawn [Player]", "/setjail", "/setjail <Name>", "/jail Bob",
				"/jail <Spieler> <Jail> [Zeit]", "/enderchest a b", "/enderchest [Spieler]", "/broadcast", "/broadcast <Nachricht>",
				"/ci a b", "/clearinventory [Spieler]", "/heal a b", "/heilen [Spieler]", "/msg", "/msg <Spieler> <Nachricht>",
				"/msgtoggle x", "/msgtoggle" };
		// The array holds pairs. The even index is the command and the odd index is the expected
		// usage, so i = 0 runs "/gamemode" and expects PREFIX + " /gamemode <1,2,3>".
		for (int i = 0; i < usages.length; i += 2) {
			answers(alice, PREFIX + " " + usages[i + 1], usages[i]);
		}
	}

	@Test
	void warpsThatExistOrNotAndReservedNames() {
		run("Alice: /setwarp home");
		answers(alice, PREFIX + " Warp home §cexestiert §7bereits!", "/setwarp home");
		answers(alice, PREFIX + " Warp nope exestiert §cnicht!", "/warp nope", "/delwarp nope");
		// Warps share the Warp section of the config with setting keys such as Permissions and
		// Messages. Those names count as taken or forbidden, and the final check shows that the
		// setting survives.
		answers(alice, PREFIX + " Warp Permissions §cexestiert §7bereits!", "/setwarp Permissions");
		answers(alice, PREFIX + " §cDieser Name darf nicht benutzt werden!", "/warp Messages");
		answers(alice, PREFIX + " §cDies kann nicht gelöscht werden!", "/delwarp Permissions");
		assertTrue(config().contains("Warp.Permissions.Create"));
	}

	@Test
	void jailsSpawnAndAccountsThatExistOrNot() {
		// The spawn has not been set yet in this test.
		answers(alice, PREFIX + " §cSpawn exestiert nicht!", "/spawn");
		run("Alice: /setjail zelle");
		answers(alice, PREFIX + " Jail zelle exestiert §cbereits!", "/setjail zelle");
		answers(alice, PREFIX + " Jail nope exestiert §cnicht!", "/jail Bob nope");
		// Both give and remove refuse a name that has no account.
		answers(alice, PREFIX + " Spieler Nobody war noch nie auf dem Server!", "/money give Nobody 5", "/money remove Nobody 5");
	}
}
