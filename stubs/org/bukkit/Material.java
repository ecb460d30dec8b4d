// Bukkit API stand-in; a type id is the place in this list.
package org.bukkit;

public enum Material { AIR, TRAP_DOOR, WOODEN_DOOR, GOLD_INGOT, CHEST, FURNACE }
