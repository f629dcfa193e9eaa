// Stand-in for the Bukkit API, not the real one.
package org.bukkit.command;

public interface CommandExecutor {

	/** False makes the command send its usage to the sender. */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
