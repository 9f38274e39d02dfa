// Stand-in (stubs/) for the Spigot 1.8.8 server, written from what Axtsentials calls; not Bukkit's code.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/** A player on the stand-in server: what is set on it, and what it has been shown. */
public class CraftPlayer implements Player {

	private final String name;
	private final UUID uuid;
	private final boolean op;
	private final Set<String> permissions = new HashSet<>();
	private final List<String> messages = new ArrayList<>();
	private final EntityPlayer handle = new EntityPlayer(this);
	private final PlayerInventory inventory = new PlayerInventory();
	private final Inventory enderChest;
	private Inventory openInventory;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private Scoreboard scoreboard;
	private String kickMessage;

	public CraftPlayer(String name, boolean op, Collection<String> permissions, Location location) {
		this.name = name;
		this.uuid = Server.uuidOf(name);
		this.op = op;
		for (String permission : permissions) {
			this.permissions.add(permission.toLowerCase(Locale.ROOT));
		}
		this.location = location.clone();
		this.enderChest = new Inventory("Ender Chest (" + name + ")", 27);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	/** Op has every permission; a null permission is refused. */
	@Override
	public boolean hasPermission(String permission) {
		// A null permission gives false here, while Bukkit throws IllegalArgumentException.
		return permission != null && (op || permissions.contains(permission.toLowerCase(Locale.ROOT)));
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public List<String> getMessages() {
		return messages;
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	@Override
	public boolean teleport(Location location) {
		// Always succeeds and fires no PlayerTeleportEvent, unlike Bukkit, where a cancelled
		// teleport returns false.
		this.location = location.clone();
		return true;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public double getHealth() {
		return health;
	}

	@Override
	public void setHealth(double health) {
		// Any value is kept here, unlike Bukkit, which throws IllegalArgumentException for health
		// below 0 or above the maximum.
		this.health = health;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public Inventory getEnderChest() {
		return enderChest;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	@Override
	public void openInventory(Inventory inventory) {
		this.openInventory = inventory;
	}

	@Override
	public void openWorkbench(Location location, boolean force) {
		// Location and force are ignored here, while Bukkit uses them to look for a crafting table
		// block.
		this.openInventory = new Inventory("Crafting Table", 10);
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	@Override
	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public String getKickMessage() {
		return kickMessage;
	}

	/** The player is shown the text and leaves as with quit. */
	@Override
	public void kickPlayer(String message) {
		kickMessage = message;
		Bukkit.getServer().print("[" + name + "] kicked: " + message);
		Bukkit.getServer().quit(this);
	}
}
