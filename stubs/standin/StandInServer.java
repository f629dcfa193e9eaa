// Stand-in Minecraft server, not a real one: it loads the plug-in from the plugin.yml on the
// classpath and gives it one world and one op player holding a clock (item id 347). main reads
// that player's input: a line starting with / is a typed command, a line naming an Action
// (RIGHT_CLICK_AIR, LEFT_CLICK_BLOCK, ...) a click with the item in hand. Its server thread ticks
// 20 times a second; when the input ends it waits for the plug-in's pending tasks, then stops.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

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
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer implements Server, BukkitScheduler {

	private final PluginManager pluginManager = new PluginManager(this);
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
	private long currentTick;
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
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public synchronized void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		tasks.computeIfAbsent(currentTick + delay, tick -> new ArrayList<>()).add(task);
	}

	/** One server tick: runs the tasks now due, and tells whether later ones wait. */
	public synchronized boolean tick() {
		currentTick++;
		while (!tasks.isEmpty() && tasks.firstKey() <= currentTick) {
			tasks.pollFirstEntry().getValue().forEach(Runnable::run);
		}
		return !tasks.isEmpty();
	}

	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		// Aliases from plugin.yml are not registered; only declared names dispatch, unlike Bukkit.
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."));
		Timer ticks = new Timer(true);
		ticks.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				server.tick();
			}
		}, 50, 50);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			synchronized (server) {
				if (line.startsWith("/")) {
					server.dispatchCommand(server.player, line.substring(1));
				} else {
					try {
						server.pluginManager.callEvent(new PlayerInteractEvent(server.player, Action.valueOf(line.trim())));
					} catch (IllegalArgumentException e) {
						System.out.println("Neither a command nor a click: " + line);
					}
				}
				server.printTime();
			}
		}
		ticks.cancel();
		while (server.tick()) {
			Thread.sleep(50);
		}
		server.printTime();
		server.pluginManager.disablePlugin(server.plugin);
	}

	private void printTime() {
		System.out.println("Time of day: " + world.getTime() + ", full time: " + world.getFullTime());
	}
}
