/*
 * Acts as the plugin's entry class. On enable it stores itself for static access, binds each
 * command name to an executor, fills and saves the configuration defaults, registers the event
 * listeners, optionally starts the timed broadcast and calls MySQL.connect; on disable it calls
 * MySQL.disconnect. The static setPrefix reads that configuration to build a new scoreboard for
 * one player: one rank team per configured rank with coloured prefixes and optional suffixes, a
 * sidebar objective of up to ten lines, and a tab-list header and footer sent as a raw server
 * packet. setPrefix and startBroadcast reach the configuration through getInstace, so both need
 * onEnable to have stored the instance first.
 */
package net.rennodex.main;

import com.google.gson.Gson;

import de.rennodex.MySQL.MySQL;
import de.rennodex.utils.Var;

import java.lang.reflect.Field;
import java.util.Random;

import net.rennodex.commands.CMDBroadcast;
import net.rennodex.commands.CMDClearChat;
import net.rennodex.commands.CMDClearinventory;
import net.rennodex.commands.CMDDay;
import net.rennodex.commands.CMDDeleteWarp;
import net.rennodex.commands.CMDEnderchest;
import net.rennodex.commands.CMDGamemode;
import net.rennodex.commands.CMDHeal;
import net.rennodex.commands.CMDJail;
import net.rennodex.commands.CMDKick;
import net.rennodex.commands.CMDMSG;
import net.rennodex.commands.CMDMoney;
import net.rennodex.commands.CMDNight;
import net.rennodex.commands.CMDSETWARP;
import net.rennodex.commands.CMDSetJail;
import net.rennodex.commands.CMDSetspawn;
import net.rennodex.commands.CMDSpawn;
import net.rennodex.commands.CMDTeleport;
import net.rennodex.commands.CMDTeleportToWarp;
import net.rennodex.commands.CMDTime;
import net.rennodex.commands.CMDWorkbench;
import net.rennodex.commands.MSGTOGGLE;
import net.rennodex.listener.PlayerChatListener;
import net.rennodex.listener.PlayerJoinListener;
import net.rennodex.listener.PlayerLeaveListener;
import net.rennodex.listener.ServerListPingListener;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Plugin main class. The server creates one instance and calls onEnable and onDisable on it. The
 * static members give access to the configuration and the scoreboard builder without a reference
 * to that instance.
 */
public class Main extends JavaPlugin {

	/**
	 * Set once in onEnable and never cleared. Until then getInstace returns null, and any config
	 * read through it, such as in setPrefix or the broadcast task, would throw a
	 * NullPointerException.
	 */
	private static Main instace;
	/**
	 * Holds the scoreboard most recently built by setPrefix. Each call overwrites it with a fresh
	 * board, so it only points at the board of the last player handled. Boards handed to earlier
	 * players stay with those players, and nothing in this class reads this field outside
	 * setPrefix.
	 */
	static Scoreboard board;

	/**
	 * Returns the instance stored by onEnable, or null before that call.
	 */
	public static Main getInstace() {
		return instace;
	}

	/**
	 * Writes msg to the server console through the console sender. Colour codes must already be in
	 * section-sign form because no '&' translation happens here, as the startup message in
	 * onEnable shows.
	 */
	public static void print(String msg) {
		ConsoleCommandSender console = Bukkit.getConsoleSender();
		console.sendMessage(msg);
	}

	/**
	 * Builds a brand-new scoreboard for the given player and sends that player the tab-list header
	 * and footer. It registers twelve rank teams and sets their prefixes (and suffixes when
	 * enabled). It sends the header/footer packet sized by Tablist.Header.Zeilen.Anzahl and fills
	 * the sidebar sized by Scoreboard.Zeilen.Anzahl. It then sorts every online player into a team
	 * by permission and finally shows the board to this player only. Other online players keep
	 * whatever board they had, so each call updates only one player's view.
	 */
	public static void setPrefix(Player player) {
		// A new board per call means teams and scores never carry over from an earlier call, so
		// registerNewTeam below cannot hit a name registered by a previous run. The static field
		// just remembers the latest board.
		board = Bukkit.getScoreboardManager().getNewScoreboard();
		// %prefix in the configured title is replaced with Var.prefix before the '&' codes are
		// translated, so '&' codes inside that value are translated too. The resulting string is
		// the objective's name, and with no display name set here it is also the sidebar heading.
		// "dummy" is the criterion, so scores change only through the setScore calls below.
		Objective objective = board
				.registerNewObjective(ChatColor.translateAlternateColorCodes('&', getInstace().getConfig()
						.getString("Scoreboard.Zeilen.Titel").replace("%prefix", Var.prefix)), "dummy");
		// Team names are the configured rank name behind a four-digit, zero-padded rank number,
		// from 0000 for Owner to 0011 for Spieler. With default names this gives "0000Owner"
		// through "0011Spieler". The padding keeps string order equal to rank order: "0010Vip"
		// sorts after "0009Ultra", whereas unpadded "10Vip" would sort before "9Ultra". Every
		// later getTeam call rebuilds the same name from the same config key, so number and key
		// must match everywhere.
		board.registerNewTeam("0000" + getInstace().getConfig().getString("Tablist.Rang.Owner.Name"));
		board.registerNewTeam("0001" + getInstace().getConfig().getString("Tablist.Rang.SrAdmin.Name"));
		board.registerNewTeam("0002" + getInstace().getConfig().getString("Tablist.Rang.Admin.Name"));
		board.registerNewTeam("0003" + getInstace().getConfig().getString("Tablist.Rang.SrModerator.Name"));
		board.registerNewTeam("0004" + getInstace().getConfig().getString("Tablist.Rang.Moderator.Name"));
		board.registerNewTeam("0005" + getInstace().getConfig().getString("Tablist.Rang.SrSupporter.Name"));
		board.registerNewTeam("0006" + getInstace().getConfig().getString("Tablist.Rang.Supporter.Name"));
		board.registerNewTeam("0007" + getInstace().getConfig().getString("Tablist.Rang.JrSupporter.Name"));
		board.registerNewTeam("0008" + getInstace().getConfig().getString("Tablist.Rang.Vip1.Name"));
		board.registerNewTeam("0009" + getInstace().getConfig().getString("Tablist.Rang.Vip2.Name"));
		board.registerNewTeam("0010" + getInstace().getConfig().getString("Tablist.Rang.Vip3.Name"));
		// Spieler is the lowest rank. It is also the team for players whose permissions match no
		// rank in the loop at the end of this method.
		board.registerNewTeam("0011" + getInstace().getConfig().getString("Tablist.Rang.Spieler.Name"));
		// The Tablist.Suffix.enable flag decides only whether suffixes are set; prefixes are set
		// on both paths. With the registered default of false, the else branch runs.
		if (getInstace().getConfig().getBoolean("Tablist.Suffix.enable") == true) {
			// Each prefix is read from the rank's Prefix key, and '&' codes become section-sign
			// colour codes. With the default "&4Owner " the team shows the word Owner in dark red
			// with a trailing space before the player's name. getTeam must receive the exact name
			// registered above; otherwise it returns null and the setPrefix call on it throws.
			board.getTeam("0000" + getInstace().getConfig().getString("Tablist.Rang.Owner.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Owner.Prefix")));
			board.getTeam("0001" + getInstace().getConfig().getString("Tablist.Rang.SrAdmin.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.SrAdmin.Prefix")));
			board.getTeam("0002" + getInstace().getConfig().getString("Tablist.Rang.Admin.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Admin.Prefix")));
			board.getTeam("0003" + getInstace().getConfig().getString("Tablist.Rang.SrModerator.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.SrModerator.Prefix")));
			board.getTeam("0004" + getInstace().getConfig().getString("Tablist.Rang.Moderator.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Moderator.Prefix")));
			board.getTeam("0005" + getInstace().getConfig().getString("Tablist.Rang.SrSupporter.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.SrSupporter.Prefix")));
			board.getTeam("0006" + getInstace().getConfig().getString("Tablist.Rang.Supporter.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Supporter.Prefix")));
			board.getTeam("0007" + getInstace().getConfig().getString("Tablist.Rang.JrSupporter.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.JrSupporter.Prefix")));
			board.getTeam("0008" + getInstace().getConfig().getString("Tablist.Rang.Vip1.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Vip1.Prefix")));
			board.getTeam("0009" + getInstace().getConfig().getString("Tablist.Rang.Vip2.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Vip2.Prefix")));
			board.getTeam("0010" + getInstace().getConfig().getString("Tablist.Rang.Vip3.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Vip3.Prefix")));
			board.getTeam("0011" + getInstace().getConfig().getString("Tablist.Rang.Spieler.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Spieler.Prefix")));
			// Suffixes follow the same team order as the prefixes. The default values start with a
			// space, so " &4Owner" appears after the player's name, separated from it.
			board.getTeam("0000" + getInstace().getConfig().getString("Tablist.Rang.Owner.Name"))
					.setSuffix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Owner.Suffix")));
			board.getTeam("0001" + getInstace().getConfig().getString("Tablist.Rang.SrAdmin.Name"))
					.setSuffix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.SrAdmin.Suffix")));
			board.getTeam("0002" + getInstace().getConfig().getString("Tablist.Rang.Admin.Name"))
					.setSuffix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Admin.Suffix")));
			board.getTeam("0003" + getInstace().getConfig().getString("Tablist.Rang.SrModerator.Name"))
					.setSuffix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.SrModerator.Suffix")));
			board.getTeam("0004" + getInstace().getConfig().getString("Tablist.Rang.Moderator.Name"))
					.setSuffix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Moderator.Suffix")));
			board.getTeam("0005" + getInstace().getConfig().getString("Tablist.Rang.SrSupporter.Name"))
					.setSuffix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.SrSupporter.Suffix")));
			board.getTeam("0006" + getInstace().getConfig().getString("Tablist.Rang.Supporter.Name"))
					.setSuffix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Supporter.Suffix")));
			board.getTeam("0007" + getInstace().getConfig().getString("Tablist.Rang.JrSupporter.Name"))
					.setSuffix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.JrSupporter.Suffix")));
			board.getTeam("0008" + getInstace().getConfig().getString("Tablist.Rang.Vip1.Name"))
					.setSuffix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Vip1.Suffix")));
			board.getTeam("0009" + getInstace().getConfig().getString("Tablist.Rang.Vip2.Name"))
					.setSuffix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Vip2.Suffix")));
			board.getTeam("0010" + getInstace().getConfig().getString("Tablist.Rang.Vip3.Name"))
					.setSuffix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Vip3.Suffix")));
			board.getTeam("0011" + getInstace().getConfig().getString("Tablist.Rang.Spieler.Name"))
					.setSuffix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Spieler.Suffix")));
		} else {
			// Prefix-only path. The twelve prefix assignments repeat the ones above and no suffix
			// is set, so every team keeps the empty suffix a new team starts with.
			board.getTeam("0000" + getInstace().getConfig().getString("Tablist.Rang.Owner.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Owner.Prefix")));
			board.getTeam("0001" + getInstace().getConfig().getString("Tablist.Rang.SrAdmin.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.SrAdmin.Prefix")));
			board.getTeam("0002" + getInstace().getConfig().getString("Tablist.Rang.Admin.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Admin.Prefix")));
			board.getTeam("0003" + getInstace().getConfig().getString("Tablist.Rang.SrModerator.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.SrModerator.Prefix")));
			board.getTeam("0004" + getInstace().getConfig().getString("Tablist.Rang.Moderator.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Moderator.Prefix")));
			board.getTeam("0005" + getInstace().getConfig().getString("Tablist.Rang.SrSupporter.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.SrSupporter.Prefix")));
			board.getTeam("0006" + getInstace().getConfig().getString("Tablist.Rang.Supporter.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Supporter.Prefix")));
			board.getTeam("0007" + getInstace().getConfig().getString("Tablist.Rang.JrSupporter.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.JrSupporter.Prefix")));
			board.getTeam("0008" + getInstace().getConfig().getString("Tablist.Rang.Vip1.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Vip1.Prefix")));
			board.getTeam("0009" + getInstace().getConfig().getString("Tablist.Rang.Vip2.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Vip2.Prefix")));
			board.getTeam("0010" + getInstace().getConfig().getString("Tablist.Rang.Vip3.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Vip3.Prefix")));
			board.getTeam("0011" + getInstace().getConfig().getString("Tablist.Rang.Spieler.Name"))
					.setPrefix(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Rang.Spieler.Prefix")));
		}
		// Tablist.Header.Zeilen.Anzahl sets how many numbered lines go into both the header and
		// the footer; there is no separate footer count. The branches for 10 down to 1 each read
		// that many keys. Any other value, such as 0 or 12, falls into the final else, which
		// builds the same ten-line texts as the 10 branch.
		if (getInstace().getConfig().getInt("Tablist.Header.Zeilen.Anzahl") == 10) {
			// Lines are joined from the highest key down with newline characters, so key 10 is the
			// top row of the header and key 1 the bottom. With the defaults the header reads
			// "Zeile 10" at the top down to "Zeile 1", each in white from the &f code.
			String header = ChatColor.translateAlternateColorCodes('&',
					(getInstace().getConfig().getString("Tablist.Header.Zeilen.10")) + "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Header.Zeilen.9"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Header.Zeilen.8"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Header.Zeilen.7"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Header.Zeilen.6"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Header.Zeilen.5"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Header.Zeilen.4"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Header.Zeilen.3"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Header.Zeilen.2"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Header.Zeilen.1")));
			// The footer is built the same way from the Footer keys, with key 10 on top and key 1
			// at the bottom.
			String footer = ChatColor.translateAlternateColorCodes('&',
					(getInstace().getConfig().getString("Tablist.Footer.Zeilen.10")) + "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Footer.Zeilen.9"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Footer.Zeilen.8"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Footer.Zeilen.7"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Footer.Zeilen.6"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Footer.Zeilen.5"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Footer.Zeilen.4"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Footer.Zeilen.3"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Footer.Zeilen.2"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Footer.Zeilen.1")));
			IChatBaseComponent tabHeader = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(header) + "}");
			// A fresh Gson is created for each of the two strings. Both use default settings, so
			// header and footer are escaped identically.
			IChatBaseComponent tabFooter = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(footer) + "}");
			// The packet is built from the header component alone; the footer component is
			// attached afterwards, before the packet is sent.
			PacketPlayOutPlayerListHeaderFooter headerPacket = new PacketPlayOutPlayerListHeaderFooter(tabHeader);
			// the constructor only takes the header, the footer goes into the private field "b"
			try {
				// getDeclaredField looks only at the packet class itself, not its superclasses, so
				// the name must match a field declared on PacketPlayOutPlayerListHeaderFooter in
				// the bundled server version. Otherwise NoSuchFieldException is thrown and caught
				// below.
				Field f = headerPacket.getClass().getDeclaredField("b");
				// The field is private, so access checks must be switched off first; without this
				// step, set throws IllegalAccessException.
				f.setAccessible(true);
				f.set(headerPacket, tabFooter);
			} catch (Exception e) {
				// A failed lookup or assignment is only printed to the error stream. The finally
				// block still sends the packet, so the player gets the header without the footer
				// component assigned here.
				e.printStackTrace();
			} finally {
				((CraftPlayer) player).getHandle().playerConnection.sendPacket(headerPacket);
			}
		} else if (getInstace().getConfig().getInt("Tablist.Header.Zeilen.Anzahl") == 9) {
			// Nine-line variant. Header and footer read keys 9 down to 1 with key 9 on top; key 10
			// stays in the config but is not read.
			String header = ChatColor.translateAlternateColorCodes('&',
					getInstace().getConfig().getString("Tablist.Header.Zeilen.9")) + "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.8"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.7"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.6"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.5"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.4"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.3"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.2"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.1"));
			String footer = ChatColor.translateAlternateColorCodes('&',
					getInstace().getConfig().getString("Tablist.Footer.Zeilen.9")) + "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.8"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.7"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.6"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.5"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.4"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.3"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.2"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.1"));
			IChatBaseComponent tabHeader = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(header) + "}");
			IChatBaseComponent tabFooter = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(footer) + "}");
			PacketPlayOutPlayerListHeaderFooter headerPacket = new PacketPlayOutPlayerListHeaderFooter(tabHeader);
			try {
				Field f = headerPacket.getClass().getDeclaredField("b");
				f.setAccessible(true);
				f.set(headerPacket, tabFooter);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				((CraftPlayer) player).getHandle().playerConnection.sendPacket(headerPacket);
			}
		} else if (getInstace().getConfig().getInt("Tablist.Header.Zeilen.Anzahl") == 8) {
			// With a count of 8, both texts use keys 8 to 1, and keys 9 and 10 have no visible
			// effect until the count is raised.
			String header = ChatColor.translateAlternateColorCodes('&',
					getInstace().getConfig().getString("Tablist.Header.Zeilen.8")) + "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.7"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.6"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.5"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.4"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.3"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.2"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.1"));
			String footer = ChatColor.translateAlternateColorCodes('&',
					getInstace().getConfig().getString("Tablist.Footer.Zeilen.8")) + "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.7"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.6"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.5"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.4"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.3"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.2"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.1"));
			IChatBaseComponent tabHeader = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(header) + "}");
			IChatBaseComponent tabFooter = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(footer) + "}");
			PacketPlayOutPlayerListHeaderFooter headerPacket = new PacketPlayOutPlayerListHeaderFooter(tabHeader);
			try {
				Field f = headerPacket.getClass().getDeclaredField("b");
				f.setAccessible(true);
				f.set(headerPacket, tabFooter);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				((CraftPlayer) player).getHandle().playerConnection.sendPacket(headerPacket);
			}
		} else if (getInstace().getConfig().getInt("Tablist.Header.Zeilen.Anzahl") == 7) {
			// Seven lines, keys 7 to 1. Editing Zeilen.8 to Zeilen.10 changes nothing on screen
			// while the count is 7.
			String header = ChatColor.translateAlternateColorCodes('&',
					getInstace().getConfig().getString("Tablist.Header.Zeilen.7")) + "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.6"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.5"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.4"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.3"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.2"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.1"));
			String footer = ChatColor.translateAlternateColorCodes('&',
					getInstace().getConfig().getString("Tablist.Footer.Zeilen.7")) + "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.6"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.5"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.4"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.3"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.2"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.1"));
			IChatBaseComponent tabHeader = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(header) + "}");
			IChatBaseComponent tabFooter = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(footer) + "}");
			PacketPlayOutPlayerListHeaderFooter headerPacket = new PacketPlayOutPlayerListHeaderFooter(tabHeader);
			try {
				Field f = headerPacket.getClass().getDeclaredField("b");
				f.setAccessible(true);
				f.set(headerPacket, tabFooter);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				((CraftPlayer) player).getHandle().playerConnection.sendPacket(headerPacket);
			}
		} else if (getInstace().getConfig().getInt("Tablist.Header.Zeilen.Anzahl") == 6) {
			// Six lines, keys 6 down to 1. The packet steps that follow are identical in every
			// branch; only the two strings differ.
			String header = ChatColor.translateAlternateColorCodes('&',
					getInstace().getConfig().getString("Tablist.Header.Zeilen.6")) + "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.5"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.4"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.3"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.2"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.1"));
			String footer = ChatColor.translateAlternateColorCodes('&',
					getInstace().getConfig().getString("Tablist.Footer.Zeilen.6")) + "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.5"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.4"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.3"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.2"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.1"));
			IChatBaseComponent tabHeader = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(header) + "}");
			IChatBaseComponent tabFooter = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(footer) + "}");
			PacketPlayOutPlayerListHeaderFooter headerPacket = new PacketPlayOutPlayerListHeaderFooter(tabHeader);
			try {
				Field f = headerPacket.getClass().getDeclaredField("b");
				f.setAccessible(true);
				f.set(headerPacket, tabFooter);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				((CraftPlayer) player).getHandle().playerConnection.sendPacket(headerPacket);
			}
		} else if (getInstace().getConfig().getInt("Tablist.Header.Zeilen.Anzahl") == 5) {
			// Five lines. With the defaults the header reads Zeile 5, Zeile 4, Zeile 3, Zeile 2,
			// Zeile 1 from top to bottom.
			String header = ChatColor.translateAlternateColorCodes('&',
					getInstace().getConfig().getString("Tablist.Header.Zeilen.5")) + "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.4"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.3"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.2"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.1"));
			String footer = ChatColor.translateAlternateColorCodes('&',
					getInstace().getConfig().getString("Tablist.Footer.Zeilen.5")) + "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.4"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.3"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.2"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.1"));
			IChatBaseComponent tabHeader = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(header) + "}");
			IChatBaseComponent tabFooter = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(footer) + "}");
			PacketPlayOutPlayerListHeaderFooter headerPacket = new PacketPlayOutPlayerListHeaderFooter(tabHeader);
			try {
				Field f = headerPacket.getClass().getDeclaredField("b");
				f.setAccessible(true);
				f.set(headerPacket, tabFooter);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				((CraftPlayer) player).getHandle().playerConnection.sendPacket(headerPacket);
			}
		} else if (getInstace().getConfig().getInt("Tablist.Header.Zeilen.Anzahl") == 4) {
			// Four lines, keys 4 to 1, joined by three newline characters.
			String header = ChatColor.translateAlternateColorCodes('&',
					getInstace().getConfig().getString("Tablist.Header.Zeilen.4")) + "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.3"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.2"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.1"));
			String footer = ChatColor.translateAlternateColorCodes('&',
					getInstace().getConfig().getString("Tablist.Footer.Zeilen.4")) + "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.3"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.2"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.1"));
			IChatBaseComponent tabHeader = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(header) + "}");
			IChatBaseComponent tabFooter = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(footer) + "}");
			PacketPlayOutPlayerListHeaderFooter headerPacket = new PacketPlayOutPlayerListHeaderFooter(tabHeader);
			try {
				Field f = headerPacket.getClass().getDeclaredField("b");
				f.setAccessible(true);
				f.set(headerPacket, tabFooter);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				((CraftPlayer) player).getHandle().playerConnection.sendPacket(headerPacket);
			}
		} else if (getInstace().getConfig().getInt("Tablist.Header.Zeilen.Anzahl") == 3) {
			// Three lines. The string holds two newlines, so keys 3, 2 and 1 land on separate
			// rows.
			String header = ChatColor.translateAlternateColorCodes('&',
					getInstace().getConfig().getString("Tablist.Header.Zeilen.3")) + "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.2"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.1"));
			String footer = ChatColor.translateAlternateColorCodes('&',
					getInstace().getConfig().getString("Tablist.Footer.Zeilen.3")) + "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.2"))
					+ "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.1"));
			IChatBaseComponent tabHeader = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(header) + "}");
			IChatBaseComponent tabFooter = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(footer) + "}");
			PacketPlayOutPlayerListHeaderFooter headerPacket = new PacketPlayOutPlayerListHeaderFooter(tabHeader);
			try {
				Field f = headerPacket.getClass().getDeclaredField("b");
				f.setAccessible(true);
				f.set(headerPacket, tabFooter);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				((CraftPlayer) player).getHandle().playerConnection.sendPacket(headerPacket);
			}
		} else if (getInstace().getConfig().getInt("Tablist.Header.Zeilen.Anzahl") == 2) {
			// Two lines, with key 2 above key 1.
			String header = ChatColor.translateAlternateColorCodes('&',
					getInstace().getConfig().getString("Tablist.Header.Zeilen.2")) + "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Header.Zeilen.1"));
			String footer = ChatColor.translateAlternateColorCodes('&',
					getInstace().getConfig().getString("Tablist.Footer.Zeilen.2")) + "\n"
					+ ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Tablist.Footer.Zeilen.1"));
			IChatBaseComponent tabHeader = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(header) + "}");
			IChatBaseComponent tabFooter = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(footer) + "}");
			PacketPlayOutPlayerListHeaderFooter headerPacket = new PacketPlayOutPlayerListHeaderFooter(tabHeader);
			try {
				Field f = headerPacket.getClass().getDeclaredField("b");
				f.setAccessible(true);
				f.set(headerPacket, tabFooter);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				((CraftPlayer) player).getHandle().playerConnection.sendPacket(headerPacket);
			}
		} else if (getInstace().getConfig().getInt("Tablist.Header.Zeilen.Anzahl") == 1) {
			// Single line. Only key 1 is read and no newline is added, so header and footer are
			// each one row.
			String header = ChatColor.translateAlternateColorCodes('&',
					getInstace().getConfig().getString("Tablist.Header.Zeilen.1"));
			String footer = ChatColor.translateAlternateColorCodes('&',
					getInstace().getConfig().getString("Tablist.Footer.Zeilen.1"));
			IChatBaseComponent tabHeader = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(header) + "}");
			IChatBaseComponent tabFooter = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(footer) + "}");
			PacketPlayOutPlayerListHeaderFooter headerPacket = new PacketPlayOutPlayerListHeaderFooter(tabHeader);
			try {
				Field f = headerPacket.getClass().getDeclaredField("b");
				f.setAccessible(true);
				f.set(headerPacket, tabFooter);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				((CraftPlayer) player).getHandle().playerConnection.sendPacket(headerPacket);
			}
		} else {
			// Fallback for any count outside 1 to 10, including 0 and negative values. It repeats
			// the ten-line build, so such a setting shows all ten lines rather than none.
			String header = ChatColor.translateAlternateColorCodes('&',
					(getInstace().getConfig().getString("Tablist.Header.Zeilen.10")) + "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Header.Zeilen.9"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Header.Zeilen.8"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Header.Zeilen.7"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Header.Zeilen.6"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Header.Zeilen.5"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Header.Zeilen.4"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Header.Zeilen.3"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Header.Zeilen.2"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Header.Zeilen.1")));
			String footer = ChatColor.translateAlternateColorCodes('&',
					(getInstace().getConfig().getString("Tablist.Footer.Zeilen.10")) + "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Footer.Zeilen.9"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Footer.Zeilen.8"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Footer.Zeilen.7"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Footer.Zeilen.6"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Footer.Zeilen.5"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Footer.Zeilen.4"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Footer.Zeilen.3"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Footer.Zeilen.2"))
							+ "\n"
							+ ChatColor.translateAlternateColorCodes('&',
									getInstace().getConfig().getString("Tablist.Footer.Zeilen.1")));
			IChatBaseComponent tabHeader = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(header) + "}");
			IChatBaseComponent tabFooter = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new Gson().toJson(footer) + "}");
			PacketPlayOutPlayerListHeaderFooter headerPacket = new PacketPlayOutPlayerListHeaderFooter(tabHeader);
			try {
				Field f = headerPacket.getClass().getDeclaredField("b");
				f.setAccessible(true);
				f.set(headerPacket, tabFooter);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				((CraftPlayer) player).getHandle().playerConnection.sendPacket(headerPacket);
			}
		}
		// Puts the objective in the sidebar slot. Lines are added after this call, and the board
		// becomes visible only when it is set on the player at the end.
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		// Scoreboard.Zeilen.Anzahl sets the number of sidebar lines, independently of the tab-list
		// count. Each line's text is its own score entry and key n gets score n. The sidebar
		// orders entries by score from high to low, so the highest key used sits at the top.
		// Because the text is the entry, two keys with identical text map to one entry, and the
		// later setScore overwrites the earlier one.
		if (getInstace().getConfig().getInt("Scoreboard.Zeilen.Anzahl") == 10) {
			// Key 10 gets score 10, the highest value, and therefore the top row.
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.10")))
					.setScore(10);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.9")))
					.setScore(9);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.8")))
					.setScore(8);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.7")))
					.setScore(7);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.6")))
					.setScore(6);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.5")))
					.setScore(5);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.4")))
					.setScore(4);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.3")))
					.setScore(3);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.2")))
					.setScore(2);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.1")))
					.setScore(1);
		} else if (getInstace().getConfig().getInt("Scoreboard.Zeilen.Anzahl") == 9) {
			// Nine lines with scores 9 to 1. Key 10 is not added, so it does not appear in the
			// sidebar.
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.9")))
					.setScore(9);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.8")))
					.setScore(8);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.7")))
					.setScore(7);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.6")))
					.setScore(6);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.5")))
					.setScore(5);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.4")))
					.setScore(4);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.3")))
					.setScore(3);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.2")))
					.setScore(2);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.1")))
					.setScore(1);
		} else if (getInstace().getConfig().getInt("Scoreboard.Zeilen.Anzahl") == 8) {
			// Eight lines, scores 8 down to 1.
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.8")))
					.setScore(8);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.7")))
					.setScore(7);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.6")))
					.setScore(6);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.5")))
					.setScore(5);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.4")))
					.setScore(4);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.3")))
					.setScore(3);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.2")))
					.setScore(2);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.1")))
					.setScore(1);
		} else if (getInstace().getConfig().getInt("Scoreboard.Zeilen.Anzahl") == 7) {
			// Seven lines; key 7 is the top row with score 7.
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.7")))
					.setScore(7);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.6")))
					.setScore(6);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.5")))
					.setScore(5);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.4")))
					.setScore(4);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.3")))
					.setScore(3);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.2")))
					.setScore(2);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.1")))
					.setScore(1);
		} else if (getInstace().getConfig().getInt("Scoreboard.Zeilen.Anzahl") == 6) {
			// Six lines, scores 6 to 1.
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.6")))
					.setScore(6);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.5")))
					.setScore(5);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.4")))
					.setScore(4);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.3")))
					.setScore(3);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.2")))
					.setScore(2);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.1")))
					.setScore(1);
		} else if (getInstace().getConfig().getInt("Scoreboard.Zeilen.Anzahl") == 5) {
			// Five lines; with the defaults the sidebar shows Zeile 5 down to Zeile 1.
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.5")))
					.setScore(5);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.4")))
					.setScore(4);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.3")))
					.setScore(3);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.2")))
					.setScore(2);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.1")))
					.setScore(1);
		} else if (getInstace().getConfig().getInt("Scoreboard.Zeilen.Anzahl") == 4) {
			// Four lines, scores 4 to 1.
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.4")))
					.setScore(4);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.3")))
					.setScore(3);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.2")))
					.setScore(2);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.1")))
					.setScore(1);
		} else if (getInstace().getConfig().getInt("Scoreboard.Zeilen.Anzahl") == 3) {
			// Three lines, scores 3 to 1.
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.3")))
					.setScore(3);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.2")))
					.setScore(2);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.1")))
					.setScore(1);
		} else if (getInstace().getConfig().getInt("Scoreboard.Zeilen.Anzahl") == 2) {
			// Two lines: key 2 above key 1.
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.2")))
					.setScore(2);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.1")))
					.setScore(1);
		} else if (getInstace().getConfig().getInt("Scoreboard.Zeilen.Anzahl") == 1) {
			// Single line with score 1.
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.1")))
					.setScore(1);
		} else {
			// Same as the ten-line case, reached for any count outside 1 to 10.
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.10")))
					.setScore(10);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.9")))
					.setScore(9);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.8")))
					.setScore(8);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.7")))
					.setScore(7);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.6")))
					.setScore(6);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.5")))
					.setScore(5);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.4")))
					.setScore(4);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.3")))
					.setScore(3);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.2")))
					.setScore(2);
			objective
					.getScore(ChatColor.translateAlternateColorCodes('&',
							getInstace().getConfig().getString("Scoreboard.Zeilen.1")))
					.setScore(1);
		}
		// Every online player, including the one this board is for, is placed into exactly one
		// rank team on this new board, so the viewer sees each player's rank prefix. Players who
		// join later are not on this board until setPrefix runs again for this viewer.
		for (Player all : Bukkit.getOnlinePlayers()) {
			// Ranks are tested from highest to lowest and the first match wins: a player holding
			// both the Admin and the Vip1 permission ends up in the Admin team only. Permission
			// names come from each rank's Permissions key.
			if (all.hasPermission(getInstace().getConfig().getString("Tablist.Rang.Owner.Permissions"))) {
				board.getTeam("0000" + getInstace().getConfig().getString("Tablist.Rang.Owner.Name")).addPlayer(all);
			} else if (all.hasPermission(getInstace().getConfig().getString("Tablist.Rang.SrAdmin.Permissions"))) {
				board.getTeam("0001" + getInstace().getConfig().getString("Tablist.Rang.SrAdmin.Name")).addPlayer(all);
			} else if (all.hasPermission(getInstace().getConfig().getString("Tablist.Rang.Admin.Permissions"))) {
				board.getTeam("0002" + getInstace().getConfig().getString("Tablist.Rang.Admin.Name")).addPlayer(all);
			} else if (all.hasPermission(getInstace().getConfig().getString("Tablist.Rang.SrModerator.Permissions"))) {
				board.getTeam("0003" + getInstace().getConfig().getString("Tablist.Rang.SrModerator.Name"))
						.addPlayer(all);
			} else if (all.hasPermission(getInstace().getConfig().getString("Tablist.Rang.Moderator.Permissions"))) {
				board.getTeam("0004" + getInstace().getConfig().getString("Tablist.Rang.Moderator.Name")).addPlayer(all);
			} else if (all.hasPermission(getInstace().getConfig().getString("Tablist.Rang.SrSupporter.Permissions"))) {
				board.getTeam("0005" + getInstace().getConfig().getString("Tablist.Rang.SrSupporter.Name")).addPlayer(all);
			} else if (all.hasPermission(getInstace().getConfig().getString("Tablist.Rang.Supporter.Permissions"))) {
				board.getTeam("0006" + getInstace().getConfig().getString("Tablist.Rang.Supporter.Name")).addPlayer(all);
			} else if (all.hasPermission(getInstace().getConfig().getString("Tablist.Rang.JrSupporter.Permissions"))) {
				board.getTeam("0007" + getInstace().getConfig().getString("Tablist.Rang.JrSupporter.Name")).addPlayer(all);
			} else if (all.hasPermission(getInstace().getConfig().getString("Tablist.Rang.Vip1.Permissions"))) {
				board.getTeam("0008" + getInstace().getConfig().getString("Tablist.Rang.Vip1.Name")).addPlayer(all);
			} else if (all.hasPermission(getInstace().getConfig().getString("Tablist.Rang.Vip2.Permissions"))) {
				board.getTeam("0009" + getInstace().getConfig().getString("Tablist.Rang.Vip2.Name")).addPlayer(all);
			} else if (all.hasPermission(getInstace().getConfig().getString("Tablist.Rang.Vip3.Permissions"))) {
				board.getTeam("0010" + getInstace().getConfig().getString("Tablist.Rang.Vip3.Name")).addPlayer(all);
			} else if (all.hasPermission(getInstace().getConfig().getString("Tablist.Rang.Spieler.Permissions"))) {
				board.getTeam("0011" + getInstace().getConfig().getString("Tablist.Rang.Spieler.Name")).addPlayer(all);
			} else {
				// No rank permission matched, so the player still goes into the Spieler team and
				// every online player ends up in some team.
				board.getTeam("0011" + getInstace().getConfig().getString("Tablist.Rang.Spieler.Name")).addPlayer(all);
			}
		}
		player.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
		// From here on the player sees the teams, sidebar and prefixes built above. No other
		// online player's scoreboard is changed by this call.
		player.setScoreboard(board);
	}

	/**
	 * Schedules one repeating task that broadcasts a randomly chosen configured message every
	 * AutoBroadcast.Zeit.Sekunden seconds. Each call schedules another independent task with its
	 * own counter, so calling it twice would send two messages per cycle. onEnable calls it once,
	 * when AutoBroadcast.enable is true.
	 */
	public static void startBroadcast() {
		// scheduleSyncRepeatingTask runs the task on the server's main thread with delay 0 and a
		// period of 20 ticks. At the normal 20 ticks per second that is one run per second, so the
		// counter below counts seconds.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(getInstace(), new Runnable() {
			// Countdown state kept inside the anonymous task. It is read from the config once,
			// when startBroadcast creates the task.
			int seconds = getInstace().getConfig().getInt("AutoBroadcast.Zeit.Sekunden");

			@Override
			public void run() {
				// Trace with 60: the first run at tick 0 leaves 59, and the 60th run, about 59
				// seconds after scheduling, reaches 0 and broadcasts. After the reset the next
				// broadcast comes 60 runs later, so messages follow every 60 seconds.
				seconds--;
				if (seconds == 0) {
					// The reset re-reads the configured interval, so a changed value in the loaded
					// configuration takes effect from the next cycle on.
					seconds = getInstace().getConfig().getInt("AutoBroadcast.Zeit.Sekunden");
					// A new Random is created for each broadcast.
					Random rand = new Random();
					// there are ten messages; with none (0) nothing is sent
					int anzahl = Math.min(getInstace().getConfig().getInt("AutoBroadcast.Message.Anzahl"), 10);
					// nextInt(anzahl) returns a value from 0 to anzahl-1; with anzahl 3 the
					// possible picks are 0, 1 and 2.
					int random = anzahl > 0 ? rand.nextInt(anzahl) : -1;
					// Case k sends key Message.(k+1), so a pick of 0 sends Message.1 and a pick of
					// 2 sends Message.3. A value without a case passes through the switch with no
					// output.
					switch (random) {
					case 0:
						// The text is broadcast through Bukkit.broadcastMessage after its '&'
						// codes are translated to section-sign colour codes.
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
								getInstace().getConfig().getString("AutoBroadcast.Message.1")));
						break;
					case 1:
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
								getInstace().getConfig().getString("AutoBroadcast.Message.2")));
						break;
					case 2:
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
								getInstace().getConfig().getString("AutoBroadcast.Message.3")));
						break;
					case 3:
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
								getInstace().getConfig().getString("AutoBroadcast.Message.4")));
						break;
					case 4:
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
								getInstace().getConfig().getString("AutoBroadcast.Message.5")));
						break;
					case 5:
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
								getInstace().getConfig().getString("AutoBroadcast.Message.6")));
						break;
					case 6:
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
								getInstace().getConfig().getString("AutoBroadcast.Message.7")));
						break;
					case 7:
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
								getInstace().getConfig().getString("AutoBroadcast.Message.8")));
						break;
					case 8:
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
								getInstace().getConfig().getString("AutoBroadcast.Message.9")));
						break;
					case 9:
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
								getInstace().getConfig().getString("AutoBroadcast.Message.10")));
						break;
					}
				}
			}
		}, 0, 20L);
	}

	/**
	 * Startup order matters here. The static instance exists before anything else runs, and the
	 * defaults are merged and saved before listeners and the broadcast task are started. That way
	 * their configuration reads find every key. MySQL.connect is the final step.
	 */
	@Override
	public void onEnable() {
		// Must come first, because setPrefix, startBroadcast and anything calling getInstace
		// depend on this static reference. Assigning through this to a static field stores the
		// same value as Main.instace = this.
		this.instace = this;
		this.registerCommands();
		// The descriptor's version and author list are written into the config header below.
		// getAuthors returns a list, so it is printed in list form such as [Name].
		PluginDescriptionFile pdf = this.getDescription();
		// The header text is written above the YAML content when the file is saved. It lists the
		// placeholder names used in the message values and the numbered Abteil sections of the
		// file.
		getConfig().options()
				.header("Axtsentials: Version: " + pdf.getVersion() + " Author: " + pdf.getAuthors()
						+ " \nDu kannst die Variabeln nutzen: \n- %prefix \n- %player\n- %warp\n- %target \n- %geld"
						+ "\n- %zeit\nBesuche uns auf Youtube: https://www.youtube.com/Beispielkanal \n\nGliederung:\nAbteil 1 - Grundinformationen\nAbteil 2 - Nachrichten\nAbteil 3 - Gamemodeeinstellung\nAbteil 4 - Commands\nAbteil 5 - Warpeinstellungen\nAbteil 6 - Geldeinstellungen\nAbteil 7 - Scoreboardeinstellungen\nAbteil 8 - Tablisteinstellungen\nAbteil 9 - weitere Einstellungen");
		// copyHeader(true) makes saveConfig write the header above into the saved configuration
		// file.
		getConfig().options().copyHeader(true);
		// The AbteilN entries are ordinary string keys that act as visual section separators in
		// the saved file. They are stored and saved like any other setting, and nothing in this
		// class reads them.
		getConfig().addDefault("Abteil1",
				"////////////////////////////////Ab hier beginnen die Grundinformationen//////////////////////////////");
		// Config
		getConfig().addDefault("Prefix", "&7[&bAxtsentials&7]");
		// Message defaults use '&' colour codes and %-placeholders. In this class only
		// Scoreboard.Zeilen.Titel gets a placeholder replaced (%prefix, in setPrefix); the other
		// values are stored exactly as written.
		getConfig().addDefault("DuMusstEinSpielerSein", "%prefix &4Du musst ein Spieler sein!");
		getConfig().addDefault("Motd", "&7Besuche uns auf &cYoutube &7Beispielkanal!");
		getConfig().addDefault("Slots", 100);
		getConfig().addDefault("NoPermissions", "%prefix &cKeine Berechtigung!");
		getConfig().addDefault("SpielerIstNichtOnline", "%prefix Spieler %target ist nicht &cOnline&7!");
		// Connection settings under the MySQL section, with MySQL.enable defaulting to false.
		// onEnable calls MySQL.connect without checking this flag itself; how these values are
		// used is decided inside that class.
		getConfig().addDefault("MySQL.enable", false);
		getConfig().addDefault("MySQL.hostname/ip", "localhost");
		getConfig().addDefault("MySQL.port", 3306);
		getConfig().addDefault("MySQL.database", "axtsentials");
		getConfig().addDefault("MySQL.username", "axtsentials");
		getConfig().addDefault("MySQL.password", "123456");
		getConfig().addDefault("FirstPlayerJoin.Message", "%prefix %player ist neu! #%zahl");
		getConfig().addDefault("FirstPlayerJoin.enable", true);
		getConfig().addDefault("Abteil2",
				"////////////////////////////////Ab hier beginnen die Nachrichten//////////////////////////////");
		// Messages
		getConfig().addDefault("JoinMessage.Player", "&7[&a+&7] %player");
		getConfig().addDefault("JoinMessage.Team", "&7Teammitglied %player ist &agejoint");
		getConfig().addDefault("JoinMessage.Permissions.Player", "System.Spieler");
		getConfig().addDefault("JoinMessage.Permissions.Team", "System.Team");

		getConfig().addDefault("WelcomeMessage.Message", "%prefix Willkommen %player auf unseren Server!");
		getConfig().addDefault("WelcomeMessage.enable", true);

		getConfig().addDefault("LeaveMessage.Player", "&7[&c-&7] %player");
		getConfig().addDefault("LeaveMessage.Team", "%prefix &7Teammitglied %player ist &cgeleavt!");
		getConfig().addDefault("LeaveMessage.Permissions.Player", "System.Spieler");
		getConfig().addDefault("LeaveMessage.Permissions.Team", "System.Team");

		getConfig().addDefault("PrivateMessage.Message", "%prefix %player -> %target: %message");
		getConfig().addDefault("PrivateMessage.Console", "Console");
		getConfig().addDefault("Abteil3",
				"////////////////////////////////Ab hier beginnen die Gamemodeeinstellungen//////////////////////////////");
		// GameModeEinstellungen
		getConfig().addDefault("Gamemode.Survival.Permissions", "System.survival");
		getConfig().addDefault("Gamemode.Creative.Permissions", "System.creative");
		getConfig().addDefault("Gamemode.Adventure.Permissions", "System.adventure");
		getConfig().addDefault("Gamemode.Spectator.Permissions", "System.spectator");
		getConfig().addDefault("Gamemode.Survival.Message", "%prefix Du bist nun im &aSURVIVAL &7mode!");
		getConfig().addDefault("Gamemode.Creative.Message", "%prefix Du bist nun im &aCREATIVE &7mode!");
		getConfig().addDefault("Gamemode.Adventure.Message", "%prefix Du bist nun im &aADVENTURE &7mode!");
		getConfig().addDefault("Gamemode.Spectator.Message", "%prefix Du bist nun im &aSPECTATOR &7mode!");

		getConfig().addDefault("Abteil4",
				"////////////////////////////////Ab hier beginnen die Commands//////////////////////////////");
		// Commands
		getConfig().addDefault("Commands.Day.Permissions", "System.day");
		getConfig().addDefault("Commands.Day.Message", "%prefix Du hast erfolgreich auf &aTag &7gestellt");

		getConfig().addDefault("Commands.Night.Permissions", "System.night");
		getConfig().addDefault("Commands.Night.Message", "%prefix Du hast erfolgreich auf &aNacht &7gestellt");

		getConfig().addDefault("Commands.Msgtoggle.Permissions", "System.msgtoggle");
		getConfig().addDefault("Commands.Msgtoggle.Message.on", "%prefix Du erhälst nun wieder Nachrichten!");
		getConfig().addDefault("Commands.Msgtoggle.Message.off", "%prefix Du erhälst nun keine Nachrichten mehr!");

		getConfig().addDefault("Teleport.Messages.Player", "%prefix Du wurdest zu %target teleportiert!");
		getConfig().addDefault("Teleport.Permissions.Teleport", "System.teleport");
		getConfig().addDefault("Teleport.Permissions.Other", "System.teleport.Other");
		getConfig().addDefault("Abteil5",
				"////////////////////////////////Ab hier beginnen die Warpeinstellungen//////////////////////////////");
		// Warpeinstellungen
		getConfig().addDefault("Warp.Permissions.Create", "System.createwarp");
		getConfig().addDefault("Warp.Cooldown.cooldown", false);
		getConfig().addDefault("Warp.Cooldown.Sekunden", 5);
		getConfig().addDefault("Warp.Permissions.Teleport", "System.teleport");
		getConfig().addDefault("Warp.Permissions.TeleportOther", "System.teleport.other");
		getConfig().addDefault("Warp.Permissions.Delete", "System.delwarp");
		getConfig().addDefault("Warp.Messages.Create", "%prefix Du hast erfolgreich das Warp &a%warp &7erstellt!");
		getConfig().addDefault("Warp.Messages.Delete", "%prefix Warp %warp wurde &aentfernt!");
		getConfig().addDefault("Warp.Messages.WarpExist", "%prefix Warp %warp &cexestiert &7bereits!");
		getConfig().addDefault("Warp.Messages.WarpNotExist", "%prefix Warp %warp exestiert &cnicht!");
		getConfig().addDefault("Warp.Messages.Teleport",
				"%prefix Du bist erfolgreich zum Warp %warp &ateleportiert!");

		// Kick
		getConfig().addDefault("Kick.Message.Target", "&n&cDu wurdest gekickt! \n\n&7Von: %player \nGrund:%grund");
		getConfig().addDefault("Kick.Message.Player", "%prefix Du hast den Spieler %target gekickt!");
		getConfig().addDefault("Kick.StandartGrund", "nicht angegeben");
		getConfig().addDefault("Kick.Permissions", "System.kick");
		getConfig().addDefault("Abteil6",
				"////////////////////////////////Ab hier beginnen die Geldeinstellungen//////////////////////////////");
		// Economy
		getConfig().addDefault("Geld.Standartwert", 100);
		getConfig().addDefault("Geld.Zeichen", "€");
		getConfig().addDefault("Geld.Messages.Kontostand", "%prefix Dein Kontostand: %geld %zeichen");
		getConfig().addDefault("Geld.Messages.KontostandOther", "%prefix %target s Kontostand: %geld %zeichen");
		getConfig().addDefault("Geld.Messages.Give", "%prefix Du hast den Spieler %target %geld gegeben!");
		getConfig().addDefault("Geld.Messages.Remove", "%prefix Du hast den Spieler %target %geld abgezogen!");
		getConfig().addDefault("Geld.Messages.Hilfe.1", "%prefix Geld Hilfe %prefix");
		getConfig().addDefault("Geld.Messages.Hilfe.2", "&7/money - Sehe deinen Kontostand");
		getConfig().addDefault("Geld.Messages.Hilfe.3", "&7/money help - Sehe die Geld Hilfe");
		getConfig().addDefault("Geld.Messages.Hilfe.4", "&7/money <Player> - Sehe einen Kontostand von einem Spieler!");
		getConfig().addDefault("Geld.Messages.Hilfe.5", "&7/money give <Player> <Geld> - Gebe einen Spieler Geld!");
		getConfig().addDefault("Geld.Messages.Hilfe.6",
				"&7/money remove <Player> <Geld> - Ziehe einen Spieler Geld ab!");
		getConfig().addDefault("Geld.Messages.PlayerNotExist", "%prefix Spieler %target war noch nie auf dem Server!");
		getConfig().addDefault("Geld.Permissions.Kontostand", "System.money.konto");
		getConfig().addDefault("Geld.Permissions.KontostandOther", "System.money.konto.other");
		getConfig().addDefault("Geld.Permissions.Give", "System.money.give");
		getConfig().addDefault("Geld.Permissions.Remove", "System.money.remove");

		// Spawn Konfigurieren
		getConfig().addDefault("Spawn.Permissions.Create", "System.spawn.create");
		getConfig().addDefault("Spawn.Permissions.Teleport", "System.spawn.create");
		getConfig().addDefault("Spawn.Permissions.TeleportOther", "System.spawn.other");
		getConfig().addDefault("Spawn.Messages.Create", "%prefix Du hast den Spawn gesetzt!");
		getConfig().addDefault("Spawn.Messages.Teleport", "%prefix Du bist zum Spawn teleportiert!");
		getConfig().addDefault("Spawn.Messages.SpawnNotExist", "%prefix &cSpawn exestiert nicht!");
		getConfig().addDefault("Spawn.Cooldown.enable", false);
		getConfig().addDefault("Spawn.Cooldown.Sekunden", 5);
		getConfig().addDefault("Commands.TimeSet.Permissions", "System.timeset");
		getConfig().addDefault("Commands.ClearInventory.Permissions", "System.ci");
		getConfig().addDefault("Commands.ClearInventory.Messages.Clear", "%prefix Dein Inventar wurde geleert!");
		getConfig().addDefault("Commands.TimeSet.Messages.Day", "%prefix Du hast erfolgreich die Zeit auf Tag gestellt!");
		getConfig().addDefault("Commands.TimeSet.Messages.Night",
				"%prefix Du hast erfolgreich die Zeit auf Nacht gestellt!");
		getConfig().addDefault("Commands.TimeSet.Messages.Time",
				"%prefix Du hast erfolgreich die Zeit auf %zeit gestellt!");
		getConfig().addDefault("Abteil7",
				"////////////////////////////////Ab hier beginnen die Scoreboardeinstellungen//////////////////////////////");
		// Scoreboard konfigurieren
		getConfig().addDefault("Scoreboard.Zeilen.Anzahl", 10);
		// Sidebar defaults: a count of 10 uses every line. Each default line text is distinct
		// (Zeile 1 to Zeile 10), which setPrefix needs because identical texts share one sidebar
		// entry.
		getConfig().addDefault("Scoreboard.Zeilen.Titel", "&fTitel");
		getConfig().addDefault("Scoreboard.Zeilen.10", "&fZeile 10");
		getConfig().addDefault("Scoreboard.Zeilen.9", "&fZeile 9");
		getConfig().addDefault("Scoreboard.Zeilen.8", "&fZeile 8");
		getConfig().addDefault("Scoreboard.Zeilen.7", "&fZeile 7");
		getConfig().addDefault("Scoreboard.Zeilen.6", "&fZeile 6");
		getConfig().addDefault("Scoreboard.Zeilen.5", "&fZeile 5");
		getConfig().addDefault("Scoreboard.Zeilen.4", "&fZeile 4");
		getConfig().addDefault("Scoreboard.Zeilen.3", "&fZeile 3");
		getConfig().addDefault("Scoreboard.Zeilen.2", "&fZeile 2");
		getConfig().addDefault("Scoreboard.Zeilen.1", "&fZeile 1");
		getConfig().addDefault("Abteil8",
				"////////////////////////////////Ab hier beginnen die Tablisteinstellungen//////////////////////////////");
		// TabList konfigurieren
		getConfig().addDefault("Tablist.Header.Zeilen.Anzahl", 10);
		// Suffixes default to off, so setPrefix takes its prefix-only branch unless this is
		// changed to true.
		getConfig().addDefault("Tablist.Suffix.enable", false);
		// Header and footer keys both run from 10 down to 1. setPrefix reads as many of each as
		// Tablist.Header.Zeilen.Anzahl requests, 10 by default.
		getConfig().addDefault("Tablist.Header.Zeilen.10", "&fZeile 10");
		getConfig().addDefault("Tablist.Header.Zeilen.9", "&fZeile 9");
		getConfig().addDefault("Tablist.Header.Zeilen.8", "&fZeile 8");
		getConfig().addDefault("Tablist.Header.Zeilen.7", "&fZeile 7");
		getConfig().addDefault("Tablist.Header.Zeilen.6", "&fZeile 6");
		getConfig().addDefault("Tablist.Header.Zeilen.5", "&fZeile 5");
		getConfig().addDefault("Tablist.Header.Zeilen.4", "&fZeile 4");
		getConfig().addDefault("Tablist.Header.Zeilen.3", "&fZeile 3");
		getConfig().addDefault("Tablist.Header.Zeilen.2", "&fZeile 2");
		getConfig().addDefault("Tablist.Header.Zeilen.1", "&fZeile 1");

		getConfig().addDefault("Tablist.Footer.Zeilen.10", "&fZeile 10");
		getConfig().addDefault("Tablist.Footer.Zeilen.9", "&fZeile 9");
		getConfig().addDefault("Tablist.Footer.Zeilen.8", "&fZeile 8");
		getConfig().addDefault("Tablist.Footer.Zeilen.7", "&fZeile 7");
		getConfig().addDefault("Tablist.Footer.Zeilen.6", "&fZeile 6");
		getConfig().addDefault("Tablist.Footer.Zeilen.5", "&fZeile 5");
		getConfig().addDefault("Tablist.Footer.Zeilen.4", "&fZeile 4");
		getConfig().addDefault("Tablist.Footer.Zeilen.3", "&fZeile 3");
		getConfig().addDefault("Tablist.Footer.Zeilen.2", "&fZeile 2");
		getConfig().addDefault("Tablist.Footer.Zeilen.1", "&fZeile 1");
		// Name
		getConfig().addDefault("Tablist.Rang.Owner.Name", "Owner");
		// Rank names become part of the team names in setPrefix, after the four-digit number. Two
		// ranks may share a name because the numbers keep the team names distinct, e.g. "0008Vip"
		// and "0010Vip".
		getConfig().addDefault("Tablist.Rang.SrAdmin.Name", "SrAdmin");
		getConfig().addDefault("Tablist.Rang.Admin.Name", "Admin");
		getConfig().addDefault("Tablist.Rang.SrModerator.Name", "SrModerator");
		getConfig().addDefault("Tablist.Rang.Moderator.Name", "Moderator");
		getConfig().addDefault("Tablist.Rang.SrSupporter.Name", "SrSupporter");
		getConfig().addDefault("Tablist.Rang.Supporter.Name", "Supporter");
		getConfig().addDefault("Tablist.Rang.JrSupporter.Name", "JrSupporter");
		getConfig().addDefault("Tablist.Rang.Vip1.Name", "Legende");
		getConfig().addDefault("Tablist.Rang.Vip2.Name", "Ultra");
		getConfig().addDefault("Tablist.Rang.Vip3.Name", "Vip");
		getConfig().addDefault("Tablist.Rang.Spieler.Name", "Spieler");

		// Prefix
		getConfig().addDefault("Tablist.Rang.Owner.Prefix", "&4Owner ");
		// Prefix defaults end in a space, so the rank word and the player's name stay separated
		// where the team prefix is shown.
		getConfig().addDefault("Tablist.Rang.SrAdmin.Prefix", "&4SrAdmin ");
		getConfig().addDefault("Tablist.Rang.Admin.Prefix", "&cAdmin ");
		getConfig().addDefault("Tablist.Rang.SrModerator.Prefix", "&cSrModerator ");
		getConfig().addDefault("Tablist.Rang.Moderator.Prefix", "&cModerator ");
		getConfig().addDefault("Tablist.Rang.SrSupporter.Prefix", "&9SrSupporter ");
		getConfig().addDefault("Tablist.Rang.Supporter.Prefix", "&9Supporter ");
		getConfig().addDefault("Tablist.Rang.JrSupporter.Prefix", "&9JrSupporter ");
		getConfig().addDefault("Tablist.Rang.Vip1.Prefix", "&bLegende ");
		getConfig().addDefault("Tablist.Rang.Vip2.Prefix", "&bUltra ");
		getConfig().addDefault("Tablist.Rang.Vip3.Prefix", "&6Vip ");
		getConfig().addDefault("Tablist.Rang.Spieler.Prefix", "&7Spieler ");

		// Permissions
		getConfig().addDefault("Tablist.Rang.Owner.Permissions", "System.owner");
		// Permission nodes that setPrefix checks from Owner downwards. A player holding several of
		// them gets only the highest listed rank.
		getConfig().addDefault("Tablist.Rang.SrAdmin.Permissions", "System.sradmin");
		getConfig().addDefault("Tablist.Rang.Admin.Permissions", "System.admin");
		getConfig().addDefault("Tablist.Rang.SrModerator.Permissions", "System.srmoderator");
		getConfig().addDefault("Tablist.Rang.Moderator.Permissions", "System.moderator");
		getConfig().addDefault("Tablist.Rang.SrSupporter.Permissions", "System.srsupporter");
		getConfig().addDefault("Tablist.Rang.Supporter.Permissions", "System.supporter");
		getConfig().addDefault("Tablist.Rang.JrSupporter.Permissions", "System.jrsupporter");
		getConfig().addDefault("Tablist.Rang.Vip1.Permissions", "System.vip1");
		getConfig().addDefault("Tablist.Rang.Vip2.Permissions", "System.vip2");
		getConfig().addDefault("Tablist.Rang.Vip3.Permissions", "System.vip3");
		getConfig().addDefault("Tablist.Rang.Spieler.Permissions", "System.spieler");
		// Suffix
		getConfig().addDefault("Tablist.Rang.Owner.Suffix", " &4Owner");
		// Suffix defaults start with a space, mirroring the prefixes, and are applied only when
		// Tablist.Suffix.enable is true.
		getConfig().addDefault("Tablist.Rang.SrAdmin.Suffix", " &4SrAdmin");
		getConfig().addDefault("Tablist.Rang.Admin.Suffix", " &cAdmin");
		getConfig().addDefault("Tablist.Rang.SrModerator.Suffix", " &cSrModerator");
		getConfig().addDefault("Tablist.Rang.Moderator.Suffix", " &cModerator");
		getConfig().addDefault("Tablist.Rang.SrSupporter.Suffix", " &9SrSupporter");
		getConfig().addDefault("Tablist.Rang.Supporter.Suffix", " &9Supporter");
		getConfig().addDefault("Tablist.Rang.JrSupporter.Suffix", " &9JrSupporter");
		getConfig().addDefault("Tablist.Rang.Vip1.Suffix", " &bLegende");
		getConfig().addDefault("Tablist.Rang.Vip2.Suffix", " &bUltra");
		getConfig().addDefault("Tablist.Rang.Vip3.Suffix", " &6Vip");
		getConfig().addDefault("Tablist.Rang.Spieler.Suffix", " &7Spieler");
		getConfig().addDefault("Abteil9",
				"////////////////////////////////Ab hier beginnen weitere Einstellungen//////////////////////////////");
		// Actionbar
		getConfig().addDefault("Actionbar.enable", true);
		getConfig().addDefault("Actionbar.Message", "&7Willkommen &c%player&7!");
		getConfig().addDefault("Actionbar.Zeit.Sekunden", 5);
		// Jail Messages
		getConfig().addDefault("Jail.Message.JailExist", "%prefix Jail %jail exestiert &cbereits!");
		getConfig().addDefault("Jail.Message.JailNotExist", "%prefix Jail %jail exestiert &cnicht!");
		getConfig().addDefault("Jail.Message.JailCreate", "%prefix Jail %jail wurde &aerstellt!");
		getConfig().addDefault("Jail.Message.Inhaftiert", "%prefix Du wurdest von %player inhaftiert!");

		// Permissions
		getConfig().addDefault("Jail.Permissions.CreateJail", "System.createjail");
		getConfig().addDefault("Jail.Permissions.Jail", "System.jail");
		getConfig().addDefault("Commands.Werkbank.Permissions", "System.werkbank");
		getConfig().addDefault("Commands.Enderchest.Permissions.self", "System.enderchest");
		getConfig().addDefault("Commands.Enderchest.Permissions.other", "System.enderchest.other");
		getConfig().addDefault("AutoBroadcast.enable", false);
		// Broadcast every 60 seconds once enabled. With Message.Anzahl at 1 the random pick is
		// always 0, so only Message.1 is ever sent until the count is raised.
		getConfig().addDefault("AutoBroadcast.Zeit.Sekunden", 60);
		getConfig().addDefault("AutoBroadcast.Message.Anzahl", 1);
		getConfig().addDefault("AutoBroadcast.Message.1", "Message 1");
		getConfig().addDefault("AutoBroadcast.Message.2", "Message 2");
		getConfig().addDefault("AutoBroadcast.Message.3", "Message 3");
		getConfig().addDefault("AutoBroadcast.Message.4", "Message 4");
		getConfig().addDefault("AutoBroadcast.Message.5", "Message 5");
		getConfig().addDefault("AutoBroadcast.Message.6", "Message 6");
		getConfig().addDefault("AutoBroadcast.Message.7", "Message 7");
		getConfig().addDefault("AutoBroadcast.Message.8", "Message 8");
		getConfig().addDefault("AutoBroadcast.Message.9", "Message 9");
		getConfig().addDefault("AutoBroadcast.Message.10", "Message 10");

		getConfig().addDefault("Commands.Broadcast.Permissions", "System.broadcast");
		getConfig().addDefault("Commands.Clearchat.Permissions", "System.cc");

		getConfig().addDefault("Commands.Heilen.Permissions", "System.heilen");
		getConfig().addDefault("Commands.Heilen.Message.Heal", "%prefix Du bist nun geheilt!");
		getConfig().addDefault("Commands.Heilen.Message.Other", "%prefix Du hast den Spieler %target geheilt!");
		getConfig().addDefault("Commands.Clearchat.Message", "%prefix Der Chat wurde von &c%player&7 geleert!");

		getConfig().addDefault("Book.Join.enable", true);
		getConfig().addDefault("Book.Join.Message", "&4Willkommen %player");
		getConfig().addDefault("Book.Join.Author", "Server");
		getConfig().addDefault("Book.Join.Displayname", "&4Server Information");
		getConfig().addDefault("Book.Join.Slot", 1);
		getConfig().addDefault("Book.Join.ItemInHand", false);

		getConfig().addDefault("TeamChat.Permission", "System.tc");
		getConfig().addDefault("TeamChat.Message", "%prefix %player:%msg");
		// Default Config
		getConfig().options().copyDefaults(true);
		// With copyDefaults enabled, every key missing from the loaded file takes its default,
		// while values already in the file stay as they are. Saving writes the merged result, so a
		// fresh install gets a complete file and an existing file gains any newly added keys.
		saveConfig();
		// Console text uses literal section signs because print does no '&' translation.
		print("§7[§bAxtsentials§7] §awurde erfolgreich gestartet!");
		// Listeners are registered after the defaults are saved, so their first config reads see a
		// complete configuration.
		this.registerListener();
		// The broadcast task is created only when the flag is true at startup. Turning it on later
		// in the file has no effect until the plugin is enabled again.
		if (getConfig().getBoolean("AutoBroadcast.enable")) startBroadcast();
		// Called last, after commands, listeners and the optional broadcast are set up.
		MySQL.connect();
	}

	@Override
	public void onDisable() {
		// Mirrors the final step of onEnable by calling MySQL.disconnect.
		MySQL.disconnect();
	}

	/**
	 * Each name must be declared in the plugin's descriptor. getCommand returns null for an
	 * undeclared name, and the setExecutor call then throws a NullPointerException that aborts
	 * onEnable. Each command gets its own new executor instance.
	 */
	private void registerCommands() {
		this.getCommand("gamemode").setExecutor(new CMDGamemode());
		this.getCommand("day").setExecutor(new CMDDay());
		this.getCommand("night").setExecutor(new CMDNight());
		this.getCommand("teleport").setExecutor(new CMDTeleport());
		this.getCommand("setwarp").setExecutor(new CMDSETWARP());
		this.getCommand("delwarp").setExecutor(new CMDDeleteWarp());
		this.getCommand("warp").setExecutor(new CMDTeleportToWarp());
		this.getCommand("kick").setExecutor(new CMDKick());
		this.getCommand("money").setExecutor(new CMDMoney());
		this.getCommand("setspawn").setExecutor(new CMDSetspawn());
		this.getCommand("spawn").setExecutor(new CMDSpawn());
		this.getCommand("time").setExecutor(new CMDTime());
		this.getCommand("setjail").setExecutor(new CMDSetJail());
		this.getCommand("jail").setExecutor(new CMDJail());
		this.getCommand("werkbank").setExecutor(new CMDWorkbench());
		this.getCommand("enderchest").setExecutor(new CMDEnderchest());
		this.getCommand("broadcast").setExecutor(new CMDBroadcast());
		this.getCommand("clearchat").setExecutor(new CMDClearChat());
		this.getCommand("ci").setExecutor(new CMDClearinventory());
		this.getCommand("heal").setExecutor(new CMDHeal());
		this.getCommand("msg").setExecutor(new CMDMSG());
		this.getCommand("msgtoggle").setExecutor(new MSGTOGGLE());
	}

	/**
	 * Each listener instance is registered with this plugin as owner, so its handlers are
	 * unregistered together with the plugin when it is disabled.
	 */
	private void registerListener() {
		this.getServer().getPluginManager().registerEvents(new PlayerJoinListener(), this);
		this.getServer().getPluginManager().registerEvents(new PlayerLeaveListener(), this);
		this.getServer().getPluginManager().registerEvents(new ServerListPingListener(), this);
		this.getServer().getPluginManager().registerEvents(new PlayerChatListener(), this);
	}
}
