// Bukkit API stand-in; a block is made, as air, on first use.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private Map<String, Block> blocks = new HashMap<>();

	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(this, new Location(x, y, z))); }
	public void playEffect(Location location, Effect effect, int data) { System.out.println(effect + " at " + location); }
}
