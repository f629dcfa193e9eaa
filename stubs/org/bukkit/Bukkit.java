// Stand-in for the Bukkit API, not the real one: holds the server the plug-in runs on.
package org.bukkit;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Replaces any earlier server; Bukkit refuses a second.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}
}
