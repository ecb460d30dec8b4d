// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private World world;
	private Location location;
	public Material type = Material.AIR;
	public byte data;

	public Block(World world, Location location) { this.world = world; this.location = location; }
	public Material getType() { return type; }
	public int getTypeId() { return type.ordinal(); }
	public byte getData() { return data; }
	public void setData(byte data, boolean physics) { System.out.println(type + " at " + location + " has data " + (this.data = data)); }
	/**
	 * Ignores the face and always gives the block below, while Bukkit steps along the given face.
	 */
	public Block getRelative(BlockFace face) { return world.getBlockAt(location.x, location.y - 1, location.z); }
	public BlockState getState() { return type == Material.CHEST ? new Chest(this) : new BlockState(this); }
	public World getWorld() { return world; }
	public Location getLocation() { return location; }
}
