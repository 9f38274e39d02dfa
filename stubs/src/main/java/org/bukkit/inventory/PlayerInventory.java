// Stand-in (stubs/) for the Spigot 1.8.8 server, written from what Axtsentials calls; not Bukkit's code.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	private int heldSlot;

	public PlayerInventory() {
		super("Inventory", 36);
	}

	public void setItemInHand(ItemStack item) {
		setItem(heldSlot, item);
	}
}
