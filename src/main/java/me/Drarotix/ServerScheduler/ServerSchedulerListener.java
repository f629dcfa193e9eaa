/*
 * On player interaction with a held item of type id 347, while not sneaking, shifts world time
 * through Time.changeTime: right clicks by +14000 ticks, left clicks by -14000.
 */
package me.Drarotix.ServerScheduler;

import me.Drarotix.ServerScheduler.Utilities.Time;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class ServerSchedulerListener implements Listener{

	/**
	 * This field is static, so each new listener overwrites the plugin reference that all
	 * instances share.
	 */
	public static ServerScheduler plugin;
	public ServerSchedulerListener(ServerScheduler plugin)
	{
		ServerSchedulerListener.plugin = plugin;
	    
	    
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player p = event.getPlayer();
		Action a = event.getAction();
		ItemStack i = p.getItemInHand();
		
		if(i.getTypeId() != 0)
		{
		if(i.getTypeId() == 347)
		{
			// Right and left clicks are tested separately; physical actions match neither and
			// change nothing.
			if((a.equals(Action.RIGHT_CLICK_AIR) || a.equals(Action.RIGHT_CLICK_BLOCK)) && !p.isSneaking()) {				
				Time.changeTime(p, 14000);
			}
		   if((a.equals(Action.LEFT_CLICK_AIR) || a.equals(Action.LEFT_CLICK_BLOCK)) && !p.isSneaking()) {					
			   Time.changeTime(p, -14000);
			}
		}
		}
	    }


	
}
