// Bukkit API stand-in.
package org.bukkit;

public final class Bukkit {
	public static Server server;

	/**
	 * Returns nothing here, while Bukkit returns the number of players reached.
	 */
	public static void broadcastMessage(String message) {
		server.players.values().forEach(p -> p.sendMessage(message));
	}
}
