// Stand-in (stubs/) for the Spigot 1.8.8 server, written from what Axtsentials calls; not Bukkit's code.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends CommandSender, OfflinePlayer {

	World getWorld();

	Location getLocation();

	boolean teleport(Location location);

	void setGameMode(GameMode mode);

	void setHealth(double health);

	PlayerInventory getInventory();

	Inventory getEnderChest();

	/**
	 * Here openInventory and openWorkbench return nothing, while Bukkit's return the InventoryView
	 * they open.
	 */
	void openInventory(Inventory inventory);

	void openWorkbench(Location location, boolean force);

	void kickPlayer(String message);

	void setScoreboard(Scoreboard scoreboard);
}
