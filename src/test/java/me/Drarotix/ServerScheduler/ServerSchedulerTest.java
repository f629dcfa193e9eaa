/*
 * Tests the plug-in by starting a StandInServer on a new JUnit temporary folder, which loads and
 * enables it with one world and one op player holding item 347. Commands go through
 * dispatchCommand and clicks through callEvent. Results are checked in three places: the world's
 * clock, the messages each sender keeps, and the YAML files under plugins/ServerScheduler. Smooth
 * time changes only advance when the test calls server.tick(), so the tests drive the scheduler by
 * hand.
 */
package me.Drarotix.ServerScheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class ServerSchedulerTest {

	/**
	 * The whole timeMode.yml expected after enabling on an empty folder, in the key order the file
	 * is written.
	 */
	static final String TIME_MODE = "DayNightCycle:\n  Mode:\n    NORMAL:\n      Enable: true\n"
			+ "    CUSTOM:\n      Enable: false\n      DayLength: false\n      NightLength: false\n"
			+ "    REALTIME:\n      Enable: false\n      TimeZone: germany\n";

	@TempDir
	File folder;
	StandInServer server;

	/**
	 * The new server's clock starts at full time 0, so any time a test sets moves forward from
	 * there.
	 */
	World start() throws Exception {
		server = new StandInServer(folder);
		return server.world;
	}

	/** Runs the line as the op player and gives the last message that player got. */
	String type(String line) {
		// If the command sent no message, get(-1) throws IndexOutOfBoundsException, so use this
		// only for lines that reply.
		server.dispatchCommand(server.player, line);
		return server.player.messages.get(server.player.messages.size() - 1);
	}

	void click(Action action) {
		// Only listeners the plug-in registered during enable receive the event; the player holds
		// item 347 unless a test replaces it.
		server.getPluginManager().callEvent(new PlayerInteractEvent(server.player, action));
	}

	String read(String name) throws IOException {
		return new String(Files.readAllBytes(new File(folder, "plugins/ServerScheduler/" + name).toPath()), StandardCharsets.UTF_8);
	}

	void write(String name, String text) throws IOException {
		Files.write(new File(folder, "plugins/ServerScheduler/" + name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void enableWritesConfigAndTimeModeKeepingSetValues() throws Exception {
		new StandInServer(folder);
		assertEquals("{}\n", read("config.yml"));
		assertEquals(TIME_MODE, read("timeMode.yml"));

		// Leaves out every key but NORMAL.Enable, so the next enable must fill the rest back in
		// without overwriting false.
		write("timeMode.yml", "DayNightCycle:\n  Mode:\n    NORMAL:\n      Enable: false\n");
		new StandInServer(folder);
		assertEquals(TIME_MODE.replace("Enable: true", "Enable: false"), read("timeMode.yml"));
	}

	@Test
	void setTimeSetsDayNightAndTicksDirectlyOrSmoothly() throws Exception {
		World world = start();
		world.setTime(5000);
		assertEquals(ChatColor.GREEN + "Time set to day!", type("settime day"));
		assertEquals(0, world.getTime());
		// With the clock at 0, night moves it forward to 14000; "t" and "-d" are accepted forms of
		// settime and the direct flag.
		type("t night -d");
		assertEquals(14000, world.getTime());
		// An unknown flag still changes the time directly: from 14000, day moves the clock forward
		// to 24000, time of day 0.
		type("settime d -other");
		assertEquals(0, world.getTime());

		// A smooth change goes one 10-tick step each server tick, up to the first step past the target.
		world.setTime(23950);
		// Traced: 23950, 23960, ... 23990, 0 (full 24000), then one more step to 10.
		type("settime day -s");
		while (server.tick());
		assertEquals(10, world.getTime());
		world.setTime(13960);
		type("t n -smooth");
		while (server.tick());
		assertEquals(14010, world.getTime());
		world.setTime(480);
		// Clearing first makes the list hold only this command's replies; the first of them
		// arrives before any tick has run.
		server.player.messages.clear();
		type("settime 500");
		assertEquals(Arrays.asList("510.0 : Time!", ChatColor.GREEN + "Time set to 500!"), server.player.messages);
		assertEquals(480, world.getTime());
		server.tick();
		// Each tick adds one step: 480, 490, 500, 510.
		assertEquals(490, world.getTime());
		while (server.tick());
		assertEquals(510, world.getTime());
	}

	@Test
	void debugPrintsFullTime() throws Exception {
		start().setTime(6000);
		server.dispatchCommand(server.player, "d");
		assertEquals(Arrays.asList("Klappt!!!", "6000 : Fulltime", "2.0 : Fulltime"), server.player.messages);
	}

	@Test
	void customLengthsAreSavedInConfig() throws Exception {
		start();
		// True means the executor accepted the line, so no usage text was sent.
		assertTrue(server.dispatchCommand(server.player, "setcustomdaylength 500"));
		assertTrue(server.dispatchCommand(server.player, "setcustomnightlength 700"));
		assertEquals("Config:\n  CustomDayNightCycle:\n    DayLength: 500\n    NightLength: 700\n", read("config.yml"));
	}

	@Test
	void reloadKeepsWhatConfigHoldsOnDisk() throws Exception {
		start();
		// Written behind the plug-in's back; the later save keeps DayLength 42 only if reload
		// replaced the in-memory config with this file.
		write("config.yml", "Config:\n  CustomDayNightCycle:\n    DayLength: 42\n");
		assertTrue(server.dispatchCommand(server.player, "reload"));
		server.dispatchCommand(server.player, "setcustomnightlength 7");
		assertEquals("Config:\n  CustomDayNightCycle:\n    DayLength: 42\n    NightLength: 7\n", read("config.yml"));
	}

	@Test
	void currentTimeTellsTimeOfDay() throws Exception {
		start().setTime(1234);
		assertEquals(ChatColor.GREEN + "Current time: 1234", type("currenttime"));
	}

	@Test
	void clockMovesTimeUnlessSneakingOrAnotherItem() throws Exception {
		World world = start();
		click(Action.RIGHT_CLICK_AIR);
		// A right click sets night (14000); the following left click sets day, moving forward to
		// full 24000, time of day 0.
		assertEquals(14000, world.getTime());
		click(Action.LEFT_CLICK_BLOCK);
		assertEquals(0, world.getTime());

		server.player.sneaking = true;
		click(Action.RIGHT_CLICK_BLOCK);
		// Sneaking is reset before the next click so that each condition is tested on its own;
		// neither click may move the clock off 0.
		server.player.sneaking = false;
		server.player.itemInHand = new ItemStack(1);
		click(Action.LEFT_CLICK_AIR);
		assertEquals(0, world.getTime());
	}

	@Test
	void commandsRefuseWithoutPermission() throws Exception {
		start();
		// A fresh Player is not op and has no permission nodes, so hasPermission is false for
		// every command.
		Player guest = new Player(server.world);
		for (String line : new String[] { "settime day", "setcustomdaylength 5", "setcustomnightlength 5", "reload", "currenttime" }) {
			server.dispatchCommand(guest, line);
		}
		assertEquals(Collections.nCopies(5, ChatColor.RED + "You don't have permission to use this command!"), guest.messages);
	}

	@Test
	void commandsRefuseBadArguments() throws Exception {
		World world = start();
		assertEquals(ChatColor.YELLOW + "/command [int]", type("setcustomdaylength"));
		assertEquals(ChatColor.YELLOW + "/command [int]", type("setcustomnightlength 1 2"));
		assertEquals(ChatColor.RED + "Please use no arguments for this command!!", type("reload now"));
		assertEquals(ChatColor.RED + "You have to type an integer!", type("setcustomdaylength x"));
		assertEquals(ChatColor.RED + "You have to type an integer!", type("setcustomnightlength x"));
		assertEquals(ChatColor.RED + "You have to type an integer!", type("settime noon"));
		// The executor returns false here, so PluginCommand sends the usage uncoloured, with the
		// typed label "t" in place of <command>.
		assertEquals("/t <day|d|night|n|ticks> [-smooth|-s|-direct|-d]", type("t"));
		// None of the refused lines may have saved the config or moved the clock, which has stayed
		// at full time 0 since start.
		assertEquals("{}\n", read("config.yml"));
		assertEquals(0, world.getFullTime());
	}

	@Test
	void consoleGetsUsage() throws Exception {
		start();
		List<String> said = new ArrayList<>();
		// A sender that is not a Player but has every permission, so refusals here cannot come
		// from the permission check.
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				said.add(message);
			}

			public boolean hasPermission(String node) {
				return true;
			}
		};
		for (String line : new String[] { "settime day", "setcustomdaylength 5", "reload" }) {
			server.dispatchCommand(console, line);
		}
		// One uncoloured usage line per command, each starting with the label as typed.
		assertEquals(Arrays.asList("/settime <day|d|night|n|ticks> [-smooth|-s|-direct|-d]", "/setcustomdaylength <ticks>", "/reload"), said);
	}
}
