// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Has no getAction or isCancelled, unlike Bukkit's event.
 */
public class PlayerInteractEvent {
	public Player player;
	public Block block;
	public boolean cancelled;

	public Player getPlayer() { return player; }
	public Block getClickedBlock() { return block; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
