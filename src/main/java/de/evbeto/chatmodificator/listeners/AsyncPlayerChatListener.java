package de.evbeto.chatmodificator.listeners;

import de.evbeto.chatmodificator.ChatModificator;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AsyncPlayerChatListener implements Listener{
	
	@EventHandler
	public void on(AsyncPlayerChatEvent e) {	
		
			String style = ChatModificator.getInstance().getConfig().getString("ChatModificator.style");
			// The result is used as a format string, so '%' in the message must be escaped
			style = style.replace("%message%", e.getMessage().replace("%", "%%"));
			// This runs after the message is inserted, so a "%player%" typed in a message is also
			// replaced with the name.
			style = style.replace("%player%", e.getPlayer().getName());
			e.setFormat(ChatColor.translateAlternateColorCodes('&', style));

	}
	
	
}
