/*
 * Runs the lock-picking plugin on the stub server, where Ann holds gold and the Lockette.Pick
 * permission and Bob holds gold without it. Each test clicks blocks and checks experience, health,
 * event cancellation and chat. The pick helper keeps clicking until it has seen both a success and
 * a failure.
 */
package com.teldevia.LockettePick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class LockettePickTest {
	Server server;
	Player ann, bob;

	@Before
	public void start() throws Exception {
		server = new Server();
		server.line("join Ann 2 64 5 GOLD_INGOT Lockette.Pick");
		server.line("join Bob 9 64 5 GOLD_INGOT");
		ann = server.players.get("Ann");
		bob = server.players.get("Bob");
	}

	/**
	 * The loop ends only once seen holds bit 1 (a success) and bit 2 (a failure). A success adds
	 * exp and leaves health at 20. A failure costs 3 health and is cancelled only when cancels is
	 * true.
	 */
	void pick(Block block, int exp, boolean cancels, Runnable success) throws Exception {
		for (int seen = 0; seen < 3;) {
			ann.health = 20;
			int before = ann.exp;
			boolean cancelled = server.click(ann, block).cancelled, won = ann.exp > before;
			if (won)
				success.run();
			assertEquals(won ? before + exp : before, ann.exp);
			assertEquals(won ? 20 : 17, ann.health);
			assertEquals(!won && cancels, cancelled);
			seen |= won ? 1 : 2;
		}
	}

	@Test
	public void enables() throws Exception {
		assertEquals(server.plugin, server.listeners.get(0));
		server.tick(40);
	}

	@Test
	public void refusesWithoutPermission() throws Exception {
		server.line("click Bob 0 64 0");
		assertEquals("You do not has permission to pick locks.", bob.messages.get(0));
	}

	@Test
	public void picksDoor() throws Exception {
		server.click(ann, null);
		Block lower = server.world.getBlockAt(0, 64, 0);
		// Clicks the top half, whose data is 8. A success sets open bit 4 on the lower half, and
		// 40 ticks later the lower half reads 0 again.
		pick(server.world.getBlockAt(0, 65, 0), 1, true, () -> {
			assertEquals(4, lower.data);
			server.tick(40);
			assertEquals(0, lower.data);
		});
		assertTrue(bob.messages.get(0).endsWith("Ann Is picking a lock at 2 64 5"));
	}

	@Test
	public void picksChestAndFurnaceOrDies() throws Exception {
		Block chest = server.world.getBlockAt(2, 64, 0);
		pick(chest, 2, false, () -> assertEquals(chest, ann.open.block));
		pick(server.world.getBlockAt(4, 64, 0), 2, false, () -> {});
		// At 3 health, a failed pick takes 3 and reaches 0, which ends the loop. A success leaves
		// 3 and repeats.
		while (ann.health > 0) {
			ann.health = 3;
			server.line("click Ann 4 64 0");
		}
		assertTrue(ann.messages.get(0).contains("sniper"));
		assertEquals("Ann died of mysterious reasons.", bob.messages.get(0));
	}
}
