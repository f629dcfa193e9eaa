// Stand-in Minecraft server, not a real one: it loads the plug-in from the plugin.yml on the
// classpath and gives it one world and one op player holding a clock (item id 347). main reads
// that player's input: a line starting with / is a typed command, a line naming an Action
// (RIGHT_CLICK_AIR, LEFT_CLICK_BLOCK, ...) a click with the item in hand.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server {

	private final PluginManager pluginManager = new PluginManager(this);
	private final Map<String, PluginCommand> commands = new HashMap<>();
	public final World world = new World();
	public final Player player = new Player(world);
	public final JavaPlugin plugin;

	/** Sets itself as Bukkit's server, then loads and enables the plug-in, its data folder under folder/plugins. */
	public StandInServer(File folder) throws ReflectiveOperationException {
		Bukkit.setServer(this);
		player.op = true;
		player.itemInHand = new ItemStack(347);
		plugin = pluginManager.loadPlugin(getClass().getClassLoader().getResourceAsStream("plugin.yml"), new File(folder, "plugins"));
		for (Map.Entry<String, Map<String, Object>> command : plugin.getDescription().getCommands().entrySet()) {
			commands.put(command.getKey(), new PluginCommand(command.getKey(), (String) command.getValue().get("usage")));
		}
		pluginManager.enablePlugin(plugin);
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (line.startsWith("/")) {
				server.dispatchCommand(server.player, line.substring(1));
			} else {
				try {
					server.pluginManager.callEvent(new PlayerInteractEvent(server.player, Action.valueOf(line.trim())));
				} catch (IllegalArgumentException e) {
					System.out.println("Neither a command nor a click: " + line);
				}
			}
			System.out.println("Time of day: " + server.world.getTime() + ", full time: " + server.world.getFullTime());
		}
		server.pluginManager.disablePlugin(server.plugin);
	}
}
