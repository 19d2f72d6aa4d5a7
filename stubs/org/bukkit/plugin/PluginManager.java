// Stand-in for Bukkit's PluginManager: hands each event to every @EventHandler method that takes
// it, and disables a plugin with its listeners and tasks.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private Map<Listener, JavaPlugin> listeners = new LinkedHashMap<Listener, JavaPlugin>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	public void callEvent(Object event) throws ReflectiveOperationException {
		for(Listener listener : new ArrayList<Listener>(listeners.keySet())) {
			for(Method m : listener.getClass().getMethods()) {
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
					m.invoke(listener, event);
			}
		}
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
		listeners.values().removeIf(p -> p == plugin);
		Bukkit.getScheduler().cancelTasks(plugin);
	}
}
