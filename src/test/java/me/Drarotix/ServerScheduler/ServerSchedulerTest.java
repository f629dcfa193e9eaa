package me.Drarotix.ServerScheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class ServerSchedulerTest {

	static final String TIME_MODE = "DayNightCycle:\n  Mode:\n    NORMAL:\n      Enable: true\n"
			+ "    CUSTOM:\n      Enable: false\n      DayLength: false\n      NightLength: false\n"
			+ "    REALTIME:\n      Enable: false\n      TimeZone: germany\n";

	@TempDir
	File folder;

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

		write("timeMode.yml", "DayNightCycle:\n  Mode:\n    NORMAL:\n      Enable: false\n");
		new StandInServer(folder);
		assertEquals(TIME_MODE.replace("Enable: true", "Enable: false"), read("timeMode.yml"));
	}
}
