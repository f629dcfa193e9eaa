// Stand-in for the Bukkit API, not the real one: what the plug-in asks of its server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

public interface Server {

	/** The command that plugin.yml declares under this name, or null. */
	PluginCommand getPluginCommand(String name);

	PluginManager getPluginManager();

	/** Runs a command line, typed without its slash; false when no such command is declared. */
	boolean dispatchCommand(CommandSender sender, String commandLine);
}
