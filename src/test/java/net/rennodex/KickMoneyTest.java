/*
 * Checks the kick command with and without a reason, and the money command: balances, help, give,
 * remove and a non-numeric amount. Balances are read back from Playermoney.yml under
 * "<uuid>.Geld".
 */
package net.rennodex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.rennodex.commands.CMDMoney;

import org.junit.jupiter.api.Test;

class KickMoneyTest extends TwoPlayerTest {

	@Test
	void kickWithoutReasonUsesTheDefaultReason() {
		run("Alice: /kick Bob");
		// Once kicked, the player can no longer be found on the server.
		assertNull(server.getPlayer("Bob"));
		// With no reason, the default text follows "Grund:" without a space. A given reason is
		// joined with a leading space, as the next test shows.
		assertEquals("§n§cDu wurdest gekickt! \n\n§7Von: Alice \nGrund:nicht angegeben", bob.getKickMessage());
		assertEquals(PREFIX + " Du hast den Spieler Bob gekickt!", last(alice));
	}

	@Test
	void kickWithReasonAndFromConsole() throws Exception {
		run("Alice: /kick Bob Spam im Chat");
		assertEquals("§n§cDu wurdest gekickt! \n\n§7Von: Alice \nGrund: Spam im Chat", bob.getKickMessage());
		run("kick Alice");
		assertNull(server.getPlayer("Alice"));
		// A kick from the console is signed "Console", and the sender reply goes to the console
		// log.
		assertEquals("§n§cDu wurdest gekickt! \n\n§7Von: Console \nGrund:nicht angegeben", alice.getKickMessage());
		assertEquals(1, consoleLines(PREFIX + " Du hast den Spieler Alice gekickt!"));
	}

	@Test
	void moneyBalancesHelpGiveRemoveAndGetMoney() {
		run("Alice: /money");
		// A new account starts at 100.
		assertEquals(PREFIX + " Dein Kontostand: 100 €", last(alice));
		run("Alice: /money help");
		// The help output ends with the remove line.
		assertEquals("§7/money remove <Player> <Geld> - Ziehe einen Spieler Geld ab!", last(alice));
		run("Alice: /money Bob");
		assertEquals(PREFIX + " Bob s Kontostand: 100 €", last(alice));

		run("Alice: /money give Bob 50");
		// 100 + 50 = 150, then 150 - 30 = 120. The static getMoney lookup by name reads the same
		// value.
		assertEquals(150, money().getInt(bob.getUniqueId() + ".Geld"));
		assertEquals(PREFIX + " Du hast den Spieler Bob 50 gegeben!", last(alice));
		run("Alice: /money remove Bob 30");
		assertEquals(120, money().getInt(bob.getUniqueId() + ".Geld"));
		assertEquals(PREFIX + " Du hast den Spieler Bob 30 abgezogen!", last(alice));
		assertEquals(120, CMDMoney.getMoney("Bob"));

		// The permission is checked before the amount is parsed, so a player without it sees
		// NOPERM, while the op sees the give usage.
		run("Bob: /money give Bob viel");
		assertEquals(NOPERM, last(bob));
		run("Alice: /money give Bob viel");
		assertEquals(PREFIX + " /money give <Spieler> <Geld>", last(alice));
	}

	@Test
	void moneyGiveToAnOfflinePlayerWithAnAccount() {
		// After the player quits, the account is still found through the UUID, so 100 + 5 = 105.
		run("quit Bob", "Alice: /money give Bob 5");
		assertEquals(105, money().getInt(bob.getUniqueId() + ".Geld"));
		assertEquals(PREFIX + " Du hast den Spieler Bob 5 gegeben!", last(alice));
	}
}
