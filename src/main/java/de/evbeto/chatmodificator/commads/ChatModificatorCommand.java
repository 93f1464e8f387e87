/*
 * Handles /chatmodificator for players holding teamchat.use: getstyle shows the style stored under
 * ChatModificator.style, and setstyle saves a new one to the config file that the chat listener
 * reads on each message. Any other form of input shows the help page.
 */
package de.evbeto.chatmodificator.commads;

import de.evbeto.chatmodificator.ChatModificator;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatModificatorCommand implements CommandExecutor {
	ChatModificator chatmodificator;
	
	public ChatModificatorCommand(ChatModificator plugin) {
		this.chatmodificator = plugin;
	}
	
	/**
	 * Every branch returns true, so Bukkit never prints the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The console is rejected here before the cast to Player below.
		if (!(sender instanceof Player)) {
			sender.sendMessage(this.chatmodificator.getPrefix() + "§cYou must be a player to use this command!");
			return true;
		}
		Player player = (Player)sender;
		
		if (!player.hasPermission("teamchat.use")) {
			player.sendMessage(this.chatmodificator.getPrefix() + "§cI'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that is in error.");
			return true;
		}
		
		if (args.length == 1) {
			
			if (args[0].equalsIgnoreCase("getstyle")) {
				String style = ChatModificator.getInstance().getConfig().getString("ChatModificator.style");
				player.sendMessage(this.chatmodificator.getPrefix() + "§a%player% will be replaced as the playername and %message% will be replaced as the message of the player!");
				player.sendMessage(this.chatmodificator.getPrefix() + "§6Your chatstyle§8:");
				// Turns '&' followed by a valid colour code into the section sign so the style
				// shows coloured.
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', style));
			} else if (args[0].equalsIgnoreCase("setstyle")) {
				player.sendMessage(this.chatmodificator.getPrefix() + "§c/chatmodificator setstyle <style>");
			} else {
				getCommandMsg(player);
			}
			
		} else if (args.length > 1) {
			
			if (args[0].equalsIgnoreCase("setstyle")) {
				// Joins the remaining arguments with single spaces, e.g. setstyle &a%player%:
				// %message% gives "&a%player%: %message%"; runs of several spaces collapse to one.
				String style = args[1];
				for (int i = 2; i < args.length; i++) {
					style += " " + args[i];
				}
				
				player.sendMessage(this.chatmodificator.getPrefix() + "§aThe style of your chat was successfully saved as '§r" + ChatColor.translateAlternateColorCodes('&', style) + "§a'");
				// Stored with raw '&' codes; translation happens only when displaying or
				// formatting chat.
				chatmodificator.getConfig().set("ChatModificator.style", style);
				// Persists to disk so the style survives a restart.
				chatmodificator.saveConfig();
				return true;
			}
			
			// Reached when several arguments are given but the first is not setstyle.
			getCommandMsg(player);
		} else {
			getCommandMsg(player);
		}
		return true;
	}
	
	public void getCommandMsg(Player player) {
		player.sendMessage("");
		// Needs at least one author declared in plugin.yml for get(0).
		player.sendMessage(chatmodificator.getPrefix() + "§9" + this.chatmodificator.getDescription().getName() + "-Commands §8| §6Version§8: §e" + this.chatmodificator.getDescription().getVersion() + " §6by §a" + this.chatmodificator.getDescription().getAuthors().get(0));
		player.sendMessage("§e/chatmodificator §8- §7Shows this page");
		player.sendMessage("§e/chatmodificator setstyle <style> §8- §7Set the style of your chat");
		player.sendMessage("§e/chatmodificator getstyle §8- §7Get the style of your chat");
		player.sendMessage("");
	}
}
