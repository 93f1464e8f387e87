/*
 * Plugin entry point that on enable publishes itself through a static instance so the chat
 * listener can read its configuration, writes the default config, registers the chat listener and
 * binds the chatmodificator command to its executor, then reports activation to the console.
 */
package de.evbeto.chatmodificator;

import de.evbeto.chatmodificator.commads.ChatModificatorCommand;
import de.evbeto.chatmodificator.listeners.AsyncPlayerChatListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatModificator extends JavaPlugin{
	
	public HashMap<Player, String> ipaddress = new HashMap<Player, String>();
	public static ChatModificator instance;
	public ArrayList<Player> team;
	
	public void onEnable() {
		// Until this runs, getInstance returns null, so it precedes listener registration.
		instance = this;
		team = new ArrayList<Player>();
		loadConfig();
		
		registerListener(new AsyncPlayerChatListener());
		this.getCommand("chatmodificator").setExecutor(new ChatModificatorCommand(this));
		
		Bukkit.getConsoleSender().sendMessage(this.getPrefix() + "§6" + this.getDescription().getName() + " v" + this.getDescription().getVersion() + " §ahas been activated");
	}
	
	public void onDisable() {		
		Bukkit.getConsoleSender().sendMessage(this.getPrefix() + "§6" + this.getDescription().getName() + " v" + this.getDescription().getVersion() + " §chas been deactivated");
	}
	
	public void loadConfig() {
		// Writes the bundled config.yml only when none exists yet on disk, so a saved style is not
		// overwritten.
		saveDefaultConfig();
		getConfig().options().copyDefaults(true);
	}
	
	public void registerListener(Listener l) {
		getServer().getPluginManager().registerEvents(l, this);
	}
	
	public static ChatModificator getInstance() {
		return instance;
	}
	
	public String getPrefix() {
		return "§9ChatModificator§8> §r";
	}
}
