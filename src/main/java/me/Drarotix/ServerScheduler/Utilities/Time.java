/*
 * Wraps world-time changes for a player's world, including a gradual transition and config-backed
 * day and night lengths. The static plugin field is set only by the constructor, so one Time must
 * be built before setTimeSmooth or the config setters run.
 */
package me.Drarotix.ServerScheduler.Utilities;

import me.Drarotix.ServerScheduler.ServerScheduler;

import org.bukkit.entity.Player;

public class Time {

    public static ServerScheduler plugin;
    
    public Time(ServerScheduler plugin) {
        Time.plugin = plugin;
    }


    public static void setDay(Player p){
        p.getWorld().setTime(0);
}
    
    public static void setNight(Player p){
            p.getWorld().setTime(14000);
}
    
    public static void setTime(Player p, int time){
            p.getWorld().setTime(time);
    }
    
    public static void setTimeSmooth(Player p, int time){
            long fullTime = p.getWorld().getFullTime();
            double targettime = MathUtil.remainder(time, 24000);
            // Shifts the current day-time back one day; if the target is later today it moves
            // forward again, e.g. full time 30000 gives 6000, then -18000, and a target of 12000
            // restores 6000.
            double currtime = MathUtil.remainder(fullTime, 24000)-24000;
            if (currtime+24000<targettime) {
                    currtime = currtime+24000;
            }
            // Advance the world time in small steps, one on each following server tick, until the target is reached
            int steps = 0;
            // From 6000 to 12000 this schedules 601 tasks, one per tick, the last setting 12010,
            // as the loop stops only once past the target.
            while (currtime <= targettime) {
                    currtime = currtime + 10;
                    int ticks = (int) currtime;
                    plugin.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
                            public void run() {
                                    p.getWorld().setTime(ticks);
                            }
                    }, ++steps);
            }
            // Runs at once, before any scheduled step, reporting the final scheduled value.
            p.sendMessage(currtime+" : Time!");
    }
    
    public static void changeTime(Player p, int time){
            long currentTime = p.getWorld().getFullTime();
            p.getWorld().setTime(currentTime + time);
    }
    
    public static void setCustomDayLength(int length) {
        plugin.getConfig().set("Config.CustomDayNightCycle.DayLength", length);
        plugin.saveConfig();
    }
    
    public static void setCustomNightLength(int length) {
        plugin.getConfig().set("Config.CustomDayNightCycle.NightLength", length);
        plugin.saveConfig();
    }

}
