// Stand-in for the Bukkit API, not the real one: runs a plug-in's tasks on later server ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * runTaskLater returns nothing here; Bukkit's returns the task.
 */
public interface BukkitScheduler {

	/** Runs the task on the server's thread, delay ticks from now. */
	void runTaskLater(JavaPlugin plugin, Runnable task, long delay);
}
