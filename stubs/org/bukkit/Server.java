// Stand-in for the Bukkit API, not the real one: what the plug-in asks of its server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	/** The command that plugin.yml declares under this name, or null. */
	PluginCommand getPluginCommand(String name);

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	/** Runs a command line, typed without its slash; false when no such command is declared. */
	boolean dispatchCommand(CommandSender sender, String commandLine);
}
