// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.material.Door;

public class BlockState {
	Block block;
	private Door door = new Door();

	BlockState(Block block) { this.block = block; door.data = block.data; }
	/**
	 * Always a Door, whatever the block type.
	 */
	public Door getData() { return door; }
	public void update() { block.setData(door.data, true); }
}
