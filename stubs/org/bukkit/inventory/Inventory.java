// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.block.Block;

/**
 * Holds no item slots, unlike Bukkit's Inventory.
 */
public class Inventory {
	public Block block;

	public Inventory(Block block) { this.block = block; }
	public String toString() { return "inventory at " + block.getLocation(); }
}
