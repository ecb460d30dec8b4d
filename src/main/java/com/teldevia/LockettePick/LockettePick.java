/*
 * A Bukkit plugin that lets players with the Lockette.Pick permission try to pick wooden doors,
 * chests and furnaces by clicking them with a gold ingot in hand. onInteract rolls a random number
 * between 0 and 99 for each attempt. A successful door pick opens the door and schedules a task
 * that clears the door's open bit 40 ticks later. A successful chest pick opens the chest's
 * inventory. A failed pick costs the player 3 health.
 */
package com.teldevia.LockettePick;

import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Door;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class LockettePick extends JavaPlugin implements Listener {

	/**
	 * Nothing in this class assigns it, so it stays -1 and the door-pick branch always runs.
	 */
	private int id = -1;

	@Override
	public void onEnable() {
		Logger log = getLogger();
		log.info("Starting " + this);
		// Registering this class as the listener is what routes PlayerInteractEvent to onInteract.
		getServer().getPluginManager().registerEvents(this, this);
		// This task runs once, 40 ticks after enable. Its event local is null, so run returns at
		// the null check.
		getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				PlayerInteractEvent e = null;
				if (e == null)
					return;
				Block block = e.getClickedBlock();
				if(block.getType() == Material.TRAP_DOOR) {
					BlockState state = block.getState();
					Door door = (Door) state.getData();
					door.setOpen(false);
					state.update();}
				else{
	                   
	    			    byte data = block.getData();
	    			     
	    			        // if the upper bit is set, get below block and it's data
	    			        if ((data & 0x8) == 0x8) {
	    			            block = block.getRelative(BlockFace.DOWN);
	    			            data = block.getData();
	    			        } 
	      
	    			        Door door = new Door();
	    			        if(!door.isOpen()){
	    			        // clear the open bit
	    			        data &= 0xb;
	    			        block.setData(data, true);
	                       
	    			        // Send the door toggle effect to all clients
	                      
	    			        block.getWorld().playEffect(block.getLocation(), Effect.DOOR_TOGGLE, 0);
	    			        }
				}}
		}, 40L);
	}
			
	
	

	@Override
	public void onDisable() {
		Logger log = getLogger();
		log.info("Stopping " + this);
	}
	Permission pickPermission = new Permission("Lockette.Pick");
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {

		Player p = e.getPlayer();
		// The else at the end of this method belongs to this permission check, so anyone without
		// the permission gets the refusal message on every interaction.
		if (p.hasPermission("Lockette.Pick")) {
			Block cube = e.getClickedBlock();

			ItemStack inHand = p.getItemInHand();

			if (inHand.getType() == Material.GOLD_INGOT && cube != null) {

				if (cube.getType() == Material.WOODEN_DOOR) {
					// Warns every player within 16 blocks on each axis, including the picker's
					// position in the text.
					for (Entity entity : p.getNearbyEntities(16, 16, 16)) {
						if (entity instanceof Player)
							((Player) entity).sendMessage((ChatColor.RED + p.getName()
									+ " Is picking a lock at "
									+ p.getLocation().toString()));
					}

					int h = p.getHealth();

					Random r = new Random();
					Block block = e.getClickedBlock();
					Door door = (Door) block.getState().getData();
					// nextInt(100) gives 0 to 99, so values 0 to 21 make a 22 percent success
					// chance.
					int rand = r.nextInt(100);
					if (id == -1) {
						if (rand < 22) {
							// The open state is read from and written to the lower half, so a
							// click on the top half is moved down one block first.
							if (door.isTopHalf()) {
								block = block.getRelative(BlockFace.DOWN);
							}
							BlockState state = block.getState();
							door = (Door) state.getData();
							door.setOpen(true);
							state.update();
							p.giveExp(1);
							
							// close the door again after 40 ticks
							getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
								@Override
								public void run() {
									// The block comes from the captured event, so the task acts on
									// the block that was clicked when the pick succeeded.
									Block block = e.getClickedBlock();
									if(block.getType() == Material.TRAP_DOOR) {
										BlockState state = block.getState();
										Door door = (Door) state.getData();
										door.setOpen(false);
										state.update();}
									else{
						                   
						    			    // The 0x8 bit marks a top-half block, and the mask 0xb
						    			    // clears only the 0x4 bit and keeps the rest.
						    			    byte data = block.getData();
						    			     
						    			        // if the upper bit is set, get below block and it's data
						    			        if ((data & 0x8) == 0x8) {
						    			            block = block.getRelative(BlockFace.DOWN);
						    			            data = block.getData();
						    			        } 
						      
						    			        Door door = new Door();
						    			        if(!door.isOpen()){
						    			        // clear the open bit
						    			        data &= 0xb;
						    			        block.setData(data, true);
						                       
						    			        // Send the door toggle effect to all clients
						                      
						    			        block.getWorld().playEffect(block.getLocation(), Effect.DOOR_TOGGLE, 0);
						    			        }
									}}
							}, 40L);
							
						} else if (rand >= 22) {
							// Cancelling the event stops the click from opening the door the usual
							// way after a failed pick.
							e.setCancelled(true);
							
							// h is an int, so this check means 4 or more. For example, 4 drops to
							// 1, while 3 is clamped to 0 and triggers the death messages.
							if (h >= 3.5) {
								p.setHealth(h - 3);
							} else {
								p.setHealth(Math.max(0, h - 3));
								p.sendMessage("Well, it appears that while trying to break the lock, you died, there must have been a sniper somewhere.");
								Bukkit.broadcastMessage(p.getName() + " died of mysterious reasons.");
							}

						}
					}
				}
				// This check is separate from the door branch above. The block types exclude each
				// other, so at most one branch acts per click.
				if ((cube.getType() == Material.CHEST || cube.getType() == Material.FURNACE)
						&& inHand.getType() == Material.GOLD_INGOT) {
					int h = p.getHealth();
					Random r = new Random();
					int rand = r.nextInt(100);
					// Success needs a roll of 0 to 17, an 18 percent chance. A furnace still gives
					// experience on success, but only a chest has its inventory opened.
					if (rand < 18) {
						p.giveExp(2);
						BlockState chest = cube.getState();
						Block target = p.getTargetBlock(null, 50);
						// A type id of 0 means the target block within 50 blocks is air. The
						// inventory opens only when both the target and the clicked block are
						// chests.
						if (target.getTypeId() != 0) {
							BlockState state = target.getState();
							if (state instanceof Chest && chest instanceof Chest) {
								Inventory inv = ((Chest) chest).getInventory();
								// The view is opened and closed, then its top inventory is opened
								// again, which shows the chest to the player.
								InventoryView view = p.openInventory(inv);
								view.close();
								p.openInventory(view.getTopInventory());
							}
						}
					} else if (rand < 100 & rand >= 18) {
						if (h >= 3.5) {
							p.setHealth(h - 3);
						} else {
							p.setHealth(Math.max(0, h - 3));
							p.sendMessage("Well, it appears that while trying to break the lock, you died, there must have been a sniper somewhere.");
							Bukkit.broadcastMessage(p.getName() + " died of mysterious reasons.");
						}

					}
				}
			} }else{
				p.sendMessage("You do not has permission to pick locks.");
			}
	}
}
