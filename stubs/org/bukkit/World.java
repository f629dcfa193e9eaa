// Stand-in for the Bukkit API, not the real one: a world's clock, in ticks.
package org.bukkit;

public class World {

	private long fullTime;

	public long getFullTime() {
		return fullTime;
	}

	/** The time of day, from 0 to 23999. */
	public long getTime() {
		return fullTime % 24000;
	}

	/** Moves the clock forward to the next moment whose time of day is time mod 24000. */
	public void setTime(long time) {
		fullTime += Math.floorMod(time - fullTime, 24000L);
	}
}
