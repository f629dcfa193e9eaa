/*
 * Lets players set the custom day and night lengths. Both commands follow the same steps: a
 * permission check, exactly one argument, an integer parse, and then a call to a static setter on
 * Time. A refused permission, argument count or number ends in true after a message, so Bukkit
 * prints no usage text.
 */
package me.Drarotix.ServerScheduler.Commands;

import me.Drarotix.ServerScheduler.ServerScheduler;
import me.Drarotix.ServerScheduler.Utilities.Chat;
import me.Drarotix.ServerScheduler.Utilities.Time;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CustomDayNightCycleCommands implements CommandExecutor
     {

       	public ServerScheduler plugin;
	public CustomDayNightCycleCommands(ServerScheduler plugin){

		}
	

      public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {

	      if(!(sender instanceof Player)){
	      	  return false;
		   }

		  Player p = (Player) sender;

		  //CUSTOMDAYLENGTH
		  if(cmd.getName().equalsIgnoreCase("setcustomdaylength")){
			  if(!p.hasPermission("TimeControl.customdaynightcycle.daylength")){
				  Chat.noPermissionMessage(p);
				  return true;
			  }
			  // Zero arguments, or two or more, both get the usage hint; for example
			  // "/setcustomdaylength 10 20" is refused.
			  if(args.length != 1){
				  p.sendMessage(ChatColor.YELLOW + "/command [int]");
				  return true;
			  }
	        // This parse only tests the format, and the value is parsed again below once it is
	        // known to fit in an int. Input such as "12.5" or "99999999999" stops here.
	        try {
	            Integer.parseInt(args[0]);
	        } catch (NumberFormatException e) {

	        	p.sendMessage(ChatColor.RED + "You have to type an integer!");

	            return true;
	        }
	        int i = Integer.parseInt(args[0]);
	        
	        Time.setCustomDayLength(i);
	        return true;

		  }
		  
		  if(cmd.getName().equalsIgnoreCase("setcustomnightlength")){
			  if(!p.hasPermission("TimeControl.customdaynightcycle.nightlength")){
				  Chat.noPermissionMessage(p);
				  return true;
			  }
			  if(args.length != 1){
				  p.sendMessage(ChatColor.YELLOW + "/command [int]");
				  return true;
			  }
	        try {
	            Integer.parseInt(args[0]);
	        } catch (NumberFormatException e) {

	        	p.sendMessage(ChatColor.RED + "You have to type an integer!");

	            return true;
	        }
				int i = Integer.parseInt(args[0]);
				    
	            Time.setCustomNightLength(i);
				  return true;
		    }
		// Reached for command names other than the two handled above.
		return false;
        }
  }
