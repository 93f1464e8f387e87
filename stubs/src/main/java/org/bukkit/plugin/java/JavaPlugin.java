// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	Map<String, Command> commands = new HashMap<>();
	File file = new File("plugins/" + getName(), "config.yml");
	Server server = new Server();
	Config config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public JavaPlugin getDescription() {
		return this;
	}

	public String getName() {
		return (String) description.get("name");
	}

	public String getVersion() {
		return (String) description.get("version");
	}

	public List<String> getAuthors() {
		return (List<String>) description.get("authors");
	}

	public Command getCommand(String name) {
		return ((Map<?, ?>) description.get("commands")).containsKey(name) ? commands.computeIfAbsent(name, key -> new Command()) : null;
	}

	public Config getConfig() {
		if (config == null) {
			config = new Config();
			try (InputStream input = file.exists() ? new FileInputStream(file) : getClass().getResourceAsStream("/config.yml")) {
				config.putAll(new Yaml().load(input));
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		return config;
	}

	/**
	 * Writes the loaded map as YAML. Bukkit copies the bundled config.yml unchanged.
	 */
	public void saveDefaultConfig() {
		if (!file.exists()) {
			saveConfig();
		}
	}

	public void saveConfig() {
		String yaml = new Yaml().dump(getConfig());
		file.getParentFile().mkdirs();
		try {
			Files.writeString(file.toPath(), yaml);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static class Config extends HashMap<String, Object> {
		public String getString(String path) {
			return (String) get(path);
		}

		/**
		 * Stores the path as one flat key. Bukkit splits dotted paths into sections.
		 */
		public void set(String path, Object value) {
			put(path, value);
		}

		public Config options() {
			return this;
		}

		/**
		 * Empty here. In Bukkit, true copies default values into the configuration.
		 */
		public void copyDefaults(boolean copyDefaults) {
		}
	}
}
