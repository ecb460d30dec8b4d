// Bukkit API stand-in.
package org.bukkit.material;

public class Door {
	public byte data;

	public boolean isOpen() { return (data & 4) != 0; }
	public void setOpen(boolean open) { data = (byte) (open ? data | 4 : data & ~4); }
	public boolean isTopHalf() { return (data & 8) != 0; }
}
