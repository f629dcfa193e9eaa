// Stand-in for the Bukkit API, not the real one: a command that plugin.yml declares.
package org.bukkit.command;

public class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when it returns false, sends the usage with <command> as the label typed. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		// No permission check here, unlike Bukkit's execute.
		if (executor.onCommand(sender, this, label, args)) {
			return true;
		}
		if (usage != null) {
			sender.sendMessage(usage.replace("<command>", label));
		}
		return false;
	}
}
