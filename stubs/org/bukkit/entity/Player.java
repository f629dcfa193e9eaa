// Stand-in for the Bukkit API, not the real one: a player in a world, with an item in hand.
// It prints each message it gets and keeps them.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

	public final List<String> messages = new ArrayList<>();
	/** Granted permission nodes; an op has them all. */
	public final Set<String> permissions = new HashSet<>();
	public boolean op;
	public boolean sneaking;
	public ItemStack itemInHand = new ItemStack(0);
	private final World world;

	public Player(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(message);
		messages.add(message);
	}

	@Override
	public boolean hasPermission(String node) {
		// Bukkit gives an op only the nodes whose default covers ops.
		return op || permissions.contains(node);
	}
}
