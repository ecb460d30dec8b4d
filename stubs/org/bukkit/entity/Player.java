// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player implements Entity {
	public String name, permission;
	public Location location;
	public ItemStack item;
	public int health = 20, exp;
	public Inventory open;
	public List<String> messages = new ArrayList<>();

	public Player(String name, Location location, Material item, String permission) { this.name = name; this.location = location; this.item = new ItemStack(item); this.permission = permission; }
	public String getName() { return name; }
	/**
	 * Grants only the one name given at construction, while Bukkit checks attached permissions, op
	 * status and defaults.
	 */
	public boolean hasPermission(String name) { return name.equals(permission); }
	public ItemStack getItemInHand() { return item; }
	public Location getLocation() { return location; }
	public int getHealth() { return health; }
	public void setHealth(int health) { say("has health " + (this.health = health)); }
	public void giveExp(int amount) { say("has experience " + (exp += amount)); }
	public void sendMessage(String message) { messages.add(message); say("is told: " + message); }
	public void say(String what) { System.out.println(name + " " + what); }

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (Player p : Bukkit.server.players.values())
			if (p != this && Math.abs(p.location.x - location.x) <= x && Math.abs(p.location.y - location.y) <= y
					&& Math.abs(p.location.z - location.z) <= z)
				near.add(p);
		return near;
	}

	/**
	 * Ignores the transparent set and always walks toward lower z, while Bukkit follows the
	 * player's line of sight.
	 */
	public Block getTargetBlock(HashSet<Byte> transparent, int max) {
		Block b = null;
		for (int i = 1; i <= max && (b == null || b.getTypeId() == 0); i++)
			b = Bukkit.server.world.getBlockAt(location.x, location.y, location.z - i);
		return b;
	}

	public InventoryView openInventory(Inventory inventory) {
		say("opens " + (open = inventory));
		return new InventoryView(this, inventory);
	}
}
