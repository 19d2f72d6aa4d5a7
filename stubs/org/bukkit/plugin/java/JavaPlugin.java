// Stand-in for Bukkit's JavaPlugin; its config is ready before the plugin's own fields.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;

public abstract class JavaPlugin {

	private String name = Bukkit.bundled("plugin.yml").getString("name");
	private File file = new File("plugins/" + name, "config.yml");
	/**
	 * The config is loaded once at construction, unlike Bukkit, which loads it on the first
	 * getConfig call.
	 */
	private YamlConfiguration config = file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration();
	private Logger logger = new Logger(name, null) {
		@Override
		public void log(LogRecord record) {
			System.out.println(record.getLevel() + " [" + name + "] " + record.getMessage());
		}
	};

	{
		config.setDefaults(Bukkit.bundled("config.yml"));
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public YamlConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			file.getParentFile().mkdirs();
			config.save(file);
		}catch(IOException e) {
			logger.severe(e.toString());
		}
	}

	public Logger getLogger() {
		return logger;
	}
}
