/*
 * Main plugin class. On enable it binds each command name to a new executor, writes config.yml
 * defaults to disk, loads or creates timeMode.yml with its defaults, builds Time and registers the
 * interaction listener, and only then sets the static instance. The time mode configuration loads
 * lazily: getTimeModeConfig triggers reloadTimeModeConfig on first use.
 */
package me.Drarotix.ServerScheduler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import me.Drarotix.ServerScheduler.Commands.ConfigCommands;
import me.Drarotix.ServerScheduler.Commands.CustomDayNightCycleCommands;
import me.Drarotix.ServerScheduler.Commands.SetTimeCommand;
import me.Drarotix.ServerScheduler.Utilities.Time;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerScheduler extends JavaPlugin{
	
	/**
	 * Assigned as the last step of onEnable, so code that runs earlier in onEnable sees null here.
	 */
	public static ServerScheduler instance;
	
	/**
	 * Loaded time mode configuration.
	 */
	private FileConfiguration timeModeConfig = null;
	/**
	 * File of the time mode configuration.
	 */
  
	private File timeModeConfigFile = null;
	/**
	 * Listener for player interactions.
	 */
	
	public final ServerSchedulerListener playerListener = new ServerSchedulerListener(this);

	/**
	 * onDisable
	 * <p>
	 * Disables the Plugin
	 * </p>
	 */
	public void onDisable() {
		System.out.println("[ServerScheduler] Plugin disabled.");
	}

	
	/**
	 * onEnable
	 * <p>
	 * Initializes the plugin
	 * </p>
	 */
	public void onEnable() {
		final PluginDescriptionFile descFile = this.getDescription();
		System.out.println("[ServerScheduler] Plugin initialized.");
		System.out.println("[ServerScheduler] Plugin by " + descFile.getAuthors());
	    
		/**
		 * registerCommands
		 * <p>
		 * Registers Commands
		 * </p>
		 */
		registerCommands();
		loadConfiguration();
		loadTimeMode();
		new Time(this);
		getServer().getPluginManager().registerEvents(playerListener, this);
		
		instance = this;
	}

	/**
	 * registerCommand(String command, CommandExecutor ce)
	 * <p>
	 * Registers commands for the plugin
	 * </p>
	 */
	public void registerCommand(String command, CommandExecutor ce)
	{
		// Each name must be declared in the plugin description. Otherwise getPluginCommand returns
		// null and the setExecutor call throws a NullPointerException.
		Bukkit.getServer().getPluginCommand(command).setExecutor(ce);
	}
	
	/**
	 * registerCommands
	 * <p>
	 * Links commands to Classes
	 * </p>
	 */
	public void registerCommands()
	{
		// Each name gets its own executor instance; the executors dispatch on cmd.getName(), so
		// one class serves several names.
		registerCommand("d", new SetTimeCommand(this));
		registerCommand("settime", new SetTimeCommand(this));
		registerCommand("t", new SetTimeCommand(this));
		
		registerCommand("setcustomdaylength", new CustomDayNightCycleCommands(this));
		registerCommand("setcustomnightlength", new CustomDayNightCycleCommands(this));
		
		registerCommand("reload", new ConfigCommands(this));
		registerCommand("currenttime", new ConfigCommands(this));
	}
	
	/**
	 * LoadConfiguration
	 * <p>
	 * Loads the config.yml
	 * </p>
	 */
	private void loadConfiguration(){ //loads the config
		// Writes the default keys into config.yml on disk, creating the file on first start and
		// keeping values that are already set.
		getConfig().options().copyDefaults(true);
		this.saveConfig();
	}
		
	/**
	 * ReloadConfiguration
	 * <p>
	 * Reloads the config.yml
	 * </p>
	 */
	public void reloadConfiguration(){ //if reload command gets executed
		// Only config.yml is re-read; timeModeConfig keeps the values loaded at enable.
		this.reloadConfig();
	    }
	
	
	/**
	 * TimeMode Configuration
	 * 
	 */
	  public void reloadTimeModeConfig() {
	        if (timeModeConfigFile == null) {
	        timeModeConfigFile = new File(getDataFolder(), "timeMode.yml");
	    }
	        // When timeMode.yml does not exist yet, this yields an empty configuration, so first
	        // start runs on defaults alone.
	        timeModeConfig =  YamlConfiguration.loadConfiguration(timeModeConfigFile);

	        // Look for defaults in the jar
	        InputStream defConfigStream = getResource("timeMode.yml");
	        // A timeMode.yml bundled in the jar, when present, supplies fallback values for keys
	        // missing from the copy on disk.
	        if (defConfigStream != null) {
	            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
	            timeModeConfig.setDefaults(defConfig);
	        }
	    }
	  
	  public FileConfiguration getTimeModeConfig() {
	        if (timeModeConfig == null) {
	            this.reloadTimeModeConfig();
	        }
	        return timeModeConfig;
	    }
	  
	  public void saveTimeModeConfig() {
	        // Before anything is loaded, saving does nothing; an I/O error is logged, not thrown.
	        if (timeModeConfig == null || timeModeConfigFile == null) {
	        return;
	    } else {
	        try {
	            timeModeConfig.save(timeModeConfigFile);
	        } catch (IOException ex) {
	            Logger.getLogger(JavaPlugin.class.getName()).log(Level.SEVERE, "Could not save config to " + timeModeConfigFile, ex);
	        }
	    }
	  }
	  
	  
	  private void loadTimeMode() {
		  // The first getTimeModeConfig call here loads the file. copyDefaults then copies only
		  // the missing keys before the save, so an existing timeMode.yml keeps its own values.
		  this.getTimeModeConfig().addDefault("DayNightCycle.Mode.NORMAL.Enable", true);
		  this.getTimeModeConfig().addDefault("DayNightCycle.Mode.CUSTOM.Enable", false);
		  this.getTimeModeConfig().addDefault("DayNightCycle.Mode.CUSTOM.DayLength", false);
		  this.getTimeModeConfig().addDefault("DayNightCycle.Mode.CUSTOM.NightLength", false);
		  this.getTimeModeConfig().addDefault("DayNightCycle.Mode.REALTIME.Enable", false);
		  this.getTimeModeConfig().addDefault("DayNightCycle.Mode.REALTIME.TimeZone", "germany");

		  this.getTimeModeConfig().options().copyDefaults(true);
		  this.saveTimeModeConfig();	
	}
}
