// Stand-in for the Paper API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.SimpleCommandMap;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class SimplePluginManager implements PluginManager {
    private final SimpleCommandMap commandMap;
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();

    public SimplePluginManager(SimpleCommandMap commandMap) {
        this.commandMap = commandMap;
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugins.put(plugin.getName(), plugin);
        plugin.setEnabled(true);
    }

    public void disablePlugins() {
        for (JavaPlugin plugin : plugins.values()) {
            if (plugin.isEnabled()) plugin.setEnabled(false);
        }
    }

    /**
     * The plugin goes unchecked, unlike Bukkit, which throws when the plugin is not enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods count, unlike Bukkit, which also registers the listener's own
        // non-public handlers.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(Map.entry(method, listener));
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.getKey().getAnnotation(EventHandler.class).priority()));
    }

    // Runs each handler whose parameter takes the event, by priority, then as registered.
    public void callEvent(Event event) {
        for (Map.Entry<Method, Listener> handler : handlers) {
            Method method = handler.getKey();
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            if (method.getAnnotation(EventHandler.class).ignoreCancelled() && event instanceof Cancellable cancellable && cancellable.isCancelled()) continue;
            try {
                method.invoke(handler.getValue(), event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
