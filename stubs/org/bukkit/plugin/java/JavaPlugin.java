// Stand-in for Bukkit's JavaPlugin: a plugin's config and logger. The config is ready while the
// plugin's own fields are set: plugins/<name>/config.yml when it exists, over the bundled
// config.yml as defaults.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.ConsoleServer;

public abstract class JavaPlugin {

	private String name = ConsoleServer.bundled("plugin.yml").getString("name");
	private File file = new File("plugins/" + name, "config.yml");
	private YamlConfiguration config = file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration();
	private Logger logger = new Logger(name, null) {
		@Override
		public void log(LogRecord record) {
			System.out.println(record.getLevel() + " [" + name + "] " + record.getMessage());
		}
	};

	public JavaPlugin() {
		config.setDefaults(ConsoleServer.bundled("config.yml"));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public YamlConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			file.getParentFile().mkdirs();
			config.save(file);
		}catch(IOException e) {
			logger.severe("Could not save " + file + ": " + e);
		}
	}

	public Logger getLogger() {
		return logger;
	}
}
