package net.rennodex;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeEach;

/** Alice, an op, and Bob, without permissions, are online. */
public abstract class TwoPlayerTest extends PluginTest {

	protected CraftPlayer alice;
	protected CraftPlayer bob;

	@BeforeEach
	void players() {
		// JUnit runs PluginTest's start first. op gives Alice every permission.
		run("join Alice op", "join Bob");
		alice = player("Alice");
		bob = player("Bob");
	}
}
