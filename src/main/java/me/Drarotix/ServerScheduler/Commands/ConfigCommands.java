/*
 * Handles the reload and currenttime commands for players. Each branch checks its own permission,
 * then validates the arguments, then either reloads config.yml through the plugin or reports the
 * world's current tick.
 */
package me.Drarotix.ServerScheduler.Commands;

import me.Drarotix.ServerScheduler.ServerScheduler;
import me.Drarotix.ServerScheduler.Utilities.Chat;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ConfigCommands implements CommandExecutor
     {

       	public ServerScheduler plugin;
	public ConfigCommands(ServerScheduler plugin){
		this.plugin = plugin;
		}
	

      public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {

	      // Console and other non-player senders get false, so Bukkit shows the command's usage
	      // text.
	      if(!(sender instanceof Player)){
	      	  return false;
		   }

		  Player p = (Player) sender;

		  //RELOAD

		  if(cmd.getName().equalsIgnoreCase("reload")){
		  
		   if(!p.hasPermission("TimeControl.config.reload")){
			   Chat.noPermissionMessage(p);
			   return true;
		    }
		  
		   // Any argument at all is refused with a message, and the reload does not run.
		   if(args.length > 0){
			p.sendMessage(ChatColor.RED + "Please use no arguments for this command!!");
			return true;
		    	} 
		   
		 plugin.reloadConfiguration();
		 return true;
		 
	    }
		  
		 //CURRENT TIME
		  if(cmd.getName().equalsIgnoreCase("currenttime")){
			  
			   if(!p.hasPermission("TimeControl.currenttime")){
				   Chat.noPermissionMessage(p);
				   return true;
			    }
			   
		       // With arguments, currenttime falls through to the final false, which makes Bukkit
		       // print the usage text.
		       if(args.length == 0){
		       	Chat.systemMessage(p, "Current time: " + p.getWorld().getTime());
		       	return true;
		       }
			   
		  }
		
		return false;
        }
  }
