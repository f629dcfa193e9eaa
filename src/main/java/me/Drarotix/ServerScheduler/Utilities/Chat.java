/*
 * Sends a player one of two chat replies: a fixed red refusal for missing permission, or any text
 * in green.
 */
package me.Drarotix.ServerScheduler.Utilities;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Chat {

	public static void noPermissionMessage(Player p)
	{
		p.sendMessage(ChatColor.RED + "You don't have permission to use this command!");
	}

	public static void systemMessage(Player p, String message)
	{
		p.sendMessage(ChatColor.GREEN + message);
	}
}
