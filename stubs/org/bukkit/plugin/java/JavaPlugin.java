// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;

public class JavaPlugin {
	public String name, version;
	public Server server;

	public void onEnable() {}
	public void onDisable() {}
	/**
	 * Unprefixed JDK logger, unlike Bukkit's PluginLogger.
	 */
	public Logger getLogger() { return Logger.getLogger(name); }
	public Server getServer() { return server; }
	public String toString() { return name + " v" + version; }
}
