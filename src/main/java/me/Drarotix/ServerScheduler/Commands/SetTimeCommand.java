/*
 * Handles d, settime and t for players. The d command prints debug values. The settime command and
 * its alias t take day/d, night/n or an integer tick and set the world time through Time, either
 * directly or smoothly. Day and night jump directly unless the second argument is -smooth or -s,
 * while an integer always goes through Time.setTimeSmooth. Paths that finish without an early
 * return end with one confirmation chat message.
 */
package me.Drarotix.ServerScheduler.Commands;

import me.Drarotix.ServerScheduler.ServerScheduler;
import me.Drarotix.ServerScheduler.Utilities.Chat;
import me.Drarotix.ServerScheduler.Utilities.MathUtil;
import me.Drarotix.ServerScheduler.Utilities.Time;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetTimeCommand implements CommandExecutor
     {
       

       	public ServerScheduler plugin;
		public SetTimeCommand(ServerScheduler plugin) {

		}
		

      public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {

	      if(!(sender instanceof Player)){
	      	  return false;
		   }

		  Player p = (Player) sender;

		  //Debug output
		 if(cmd.getName().equalsIgnoreCase("d")){
		  	p.sendMessage("Klappt!!!");
		  	p.sendMessage(p.getWorld().getFullTime() + " : Fulltime");
		  	p.sendMessage(MathUtil.remainder(11.0,3.0) + " : Fulltime");

		  	return true;
	      }
		  
		  //TIME
		  
		  if(!cmd.getName().equalsIgnoreCase("settime") && !cmd.getName().equalsIgnoreCase("t")){
			  // Any other command name returns false here, so the block below only ever sees
			  // settime or t.
			  return false;
		    }
		  
		  //SETTIME
		  
		  if(cmd.getName().equalsIgnoreCase("settime") || cmd.getName().equalsIgnoreCase("t")){
		  
		  if(!p.hasPermission("TimeControl.settime")){
			  Chat.noPermissionMessage(p);
			  return true;
		    }
		  
		  // With no argument, false makes Bukkit show the usage text for settime.
		  if(args.length == 0){
			  return false;
		  }
		  
		 if(args[0].equalsIgnoreCase("day") || args[0].equalsIgnoreCase("d"))
		   {
						 
				// "-smooth" or "-s" picks setTimeSmooth to tick 0; any other flag sets day directly.
				if(args.length > 1 && (args[1].equalsIgnoreCase("-smooth") || args[1].equalsIgnoreCase("-s"))) 
				{
					// The smooth day path targets tick 0, and its early return skips the
					// confirmation message at the end.
					Time.setTimeSmooth(p, 0);
					System.out.println("### Time DAY ###");
					return true;
				} else 
				{
					Time.setDay(p);
					System.out.println("### Time DAY ###");
				}
		   }
    
		   if(args[0].equalsIgnoreCase("night") || args[0].equalsIgnoreCase("n")) 
		   {
				if(args.length > 1 && (args[1].equalsIgnoreCase("-smooth") || args[1].equalsIgnoreCase("-s"))) 
					{
					Time.setTimeSmooth(p, 14000);
					System.out.println("### Time NIGHT ###");
					return true;
					} else 
						if(args.length == 1 || args[1].equalsIgnoreCase("-direct") || args[1].equalsIgnoreCase("-d") || !args[1].equalsIgnoreCase("-smooth") || !args[1].equalsIgnoreCase("-s"))
						{
							Time.setNight(p);
							System.out.println("### Time NIGHT ###");
						}
		    }
		    
		   // Keywords already handled above leave this branch empty. Every other first argument
		   // must parse as an integer: "/t 6000" sets tick 6000 smoothly, and "/t noon" gets the
		   // integer error.
		   if(args[0].equalsIgnoreCase("day")
		   			|| args[0].equalsIgnoreCase("night")
		   			|| args[0].equalsIgnoreCase("n") || args[0].equalsIgnoreCase("d")) 
		   	{
		   }
		  
		   else 
		   {
		    try {
		            Integer.parseInt(args[0]);
		        } catch (NumberFormatException e) {

		        	p.sendMessage(ChatColor.RED + "You have to type an integer!");

		            return true;
		        }
		        int a = Integer.parseInt(args[0]);
		        Time.setTimeSmooth(p, a);
		        System.out.println("### Time " + a + " ###");
		      }
		   
		  // Sent for every path that reaches here.
		  Chat.systemMessage(p, "Time set to " + args[0] + "!");
		  
		  return true;
      }
	return false;
    }
}
