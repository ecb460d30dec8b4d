// Game server stand-in: loads plugin.yml's main, plays console lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public World world = new World();
	public Map<String, Player> players = new LinkedHashMap<>();
	public JavaPlugin plugin;
	public List<Listener> listeners = new ArrayList<>();
	private Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long tick;

	public Server() throws Exception {
		Bukkit.server = this;
		world.getBlockAt(0, 64, 0).type = world.getBlockAt(0, 65, 0).type = Material.WOODEN_DOOR;
		world.getBlockAt(0, 65, 0).data = 8;
		world.getBlockAt(2, 64, 0).type = Material.CHEST;
		world.getBlockAt(4, 64, 0).type = Material.FURNACE;
		Properties yml = new Properties();
		yml.load(ClassLoader.getSystemResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
		plugin.name = yml.getProperty("name");
		plugin.version = yml.getProperty("version");
		plugin.server = this;
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();)
			server.line(in.nextLine());
		server.plugin.onDisable();
	}

	public void line(String line) throws Exception {
		String[] a = line.split(" ");
		if (a[0].equals("tick"))
			tick(Integer.parseInt(a[1]));
		if (a.length < 5)
			return;
		Block b = world.getBlockAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
		if (a[0].equals("click"))
			click(players.get(a[1]), b);
		else if (a[0].equals("join"))
			players.put(a[1], new Player(a[1], b.getLocation(), Material.valueOf(a[5]), a.length > 6 ? a[6] : null));
	}

	public PlayerInteractEvent click(Player player, Block block) throws Exception {
		PlayerInteractEvent e = new PlayerInteractEvent();
		e.player = player;
		e.block = block;
		// Every @EventHandler method is passed this event whatever its parameter type, unlike
		// Bukkit, which dispatches by event class.
		for (Listener l : listeners)
			for (Method m : l.getClass().getMethods())
				if (m.isAnnotationPresent(EventHandler.class))
					m.invoke(l, e);
		if (e.cancelled)
			player.say("has the click cancelled");
		return e;
	}

	public void tick(int n) {
		tick += n;
		for (Runnable task : new ArrayList<>(tasks.keySet()))
			if (tasks.get(task) <= tick && tasks.remove(task) != null)
				task.run();
	}

	public Server getPluginManager() { return this; }
	public Server getScheduler() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	/**
	 * Returns no task id, while Bukkit's scheduler returns an int id.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, tick + delay); }
}
