package net.rennodex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Warps, the spawn and jails: stored in config.yml, then players sent there. */
class PlacesTest extends TwoPlayerTest {

	/**
	 * The warp saves the player's coordinates under Warp.<name>.X and the world name under Welt.
	 */
	@Test
	void setWarpTeleportAndDelete() throws Exception {
		run("move Alice 10 70 10", "Alice: /setwarp home", "Alice: /setwarp shop");
		assertEquals(10.0, config().getDouble("Warp.home.X"));
		assertEquals("world", config().getString("Warp.home.Welt"));
		assertEquals(PREFIX + " Du hast erfolgreich das Warp §ashop §7erstellt!", last(alice));

		run("move Alice 0 0 0", "Alice: /warp home");
		assertEquals("10 70 10", where(alice));
		assertEquals(PREFIX + " Du bist erfolgreich zum Warp home §ateleportiert!", last(alice));
		// A second argument sends the named player, who gets the reply.
		run("Alice: /warp home Bob");
		assertEquals("10 70 10", where(bob));
		assertEquals(PREFIX + " Du bist erfolgreich zum Warp home §ateleportiert!", last(bob));

		// One warp is deleted by the op and one by the console.
		run("Alice: /delwarp home", "delwarp shop");
		assertFalse(config().contains("Warp.home"));
		assertFalse(config().contains("Warp.shop"));
		assertEquals(PREFIX + " Warp home wurde §aentfernt!", last(alice));
		assertEquals(1, consoleLines(PREFIX + " Warp shop wurde §aentfernt!"));
	}

	@Test
	void warpWaitsForTheCooldown() throws Exception {
		run("move Alice 10 70 10", "Alice: /setwarp home");
		// Restarting drops every player, so the op rejoins and stands at the join point 0 64 0.
		restartWith("Warp.Cooldown.cooldown", true);
		run("join Alice op", "Alice: /warp home");
		// After 99 ticks the player has not moved. On tick 100 the teleport happens.
		ticks(99);
		assertEquals("0 64 0", where(player("Alice")));
		ticks(1);
		assertEquals("10 70 10", where(player("Alice")));
	}

	@Test
	void setSpawnAndSpawnSelfAndOther() {
		run("move Alice 3 65 3", "Alice: /setspawn");
		assertEquals(3.0, config().getDouble("Spawn.X"));
		assertEquals(PREFIX + " Du hast den Spawn gesetzt!", last(alice));
		run("move Alice 50 50 50", "Alice: /spawn");
		assertEquals("3 65 3", where(alice));
		assertEquals(PREFIX + " Du bist zum Spawn teleportiert!", last(alice));
		run("move Bob 9 9 9", "Alice: /spawn Bob");
		assertEquals("3 65 3", where(bob));
		assertEquals(PREFIX + " Du bist zum Spawn teleportiert!", last(bob));
		// System.spawn.create alone does not allow sending others to the spawn, so the target
		// stays put.
		run("join Carl System.spawn.create", "move Alice 50 50 50", "Carl: /spawn Alice");
		assertEquals("50 50 50", where(alice));
		assertEquals(NOPERM, last(player("Carl")));
	}

	@Test
	void spawnWaitsForTheCooldown() throws Exception {
		run("move Alice 3 65 3", "Alice: /setspawn");
		// The spawn cooldown is switched on through Spawn.Cooldown.enable, while warps use
		// Warp.Cooldown.cooldown.
		restartWith("Spawn.Cooldown.enable", true);
		run("join Alice op", "move Alice 50 50 50", "Alice: /spawn");
		ticks(99);
		assertEquals("50 50 50", where(player("Alice")));
		ticks(1);
		assertEquals("3 65 3", where(player("Alice")));
	}

	@Test
	void setJailAndJailByPermission() throws Exception {
		run("join Wache System.jail System.createjail", "move Wache 20 60 20", "Wache: /setjail zelle");
		assertEquals(20.0, config().getDouble("Jail.zelle.X"));
		assertEquals(PREFIX + " Jail zelle wurde §aerstellt!", last(player("Wache")));

		run("Wache: /jail Bob zelle");
		assertEquals("20 60 20", where(bob));
		assertEquals(PREFIX + " Du wurdest von Wache inhaftiert!", last(bob));
		// Jailed names are appended to Jail.Insassen in order.
		assertEquals(List.of("Bob"), config().get("Jail.Insassen"));
		run("Wache: /jail Alice zelle");
		assertEquals(List.of("Bob", "Alice"), config().get("Jail.Insassen"));
	}

	@Test
	void jailWithTimeSendsBackWhenItHasRunOut() {
		// A non-numeric time gets the usage line, and the player is not moved.
		run("move Alice 20 60 20", "Alice: /setjail zelle", "move Bob 7 70 7", "Alice: /jail Bob zelle bald");
		assertEquals("7 70 7", where(bob));
		assertEquals(PREFIX + " /jail <Spieler> <Jail> [Zeit]", last(alice));
		// A time of 3 sends the player back after 60 ticks, not 59, and returns them to where they
		// stood before.
		run("Alice: /jail Bob zelle 3");
		assertEquals("20 60 20", where(bob));
		ticks(59);
		assertEquals("20 60 20", where(bob));
		ticks(1);
		assertEquals("7 70 7", where(bob));
	}
}
