// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {
	private Player player;
	private Inventory top;

	public InventoryView(Player player, Inventory top) { this.player = player; this.top = top; }
	/**
	 * Only clears player.open, unlike Bukkit's close.
	 */
	public void close() { player.open = null; }
	public Inventory getTopInventory() { return top; }
}
