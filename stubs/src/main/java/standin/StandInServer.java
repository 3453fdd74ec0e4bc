// Stand-in host: a minimal Paper server that loads plugins and reads console commands.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
    public final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final SimplePluginManager pluginManager = new SimplePluginManager(commandMap);
    private final File plugins;
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        public void sendMessage(String message) {
            System.out.println(message);
        }

        public boolean hasPermission(String name) {
            return true;
        }

        public String getName() {
            return "CONSOLE";
        }
    };

    public StandInServer(File root) {
        plugins = new File(root, "plugins");
        plugins.mkdirs();
        Bukkit.setServer(this);
    }

    // Arguments: the plugins to enable, in order, each a jar or a stand-in plugin's class name.
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."));
        for (String arg : args) {
            if (arg.endsWith(".jar")) server.load(new File(arg));
            else server.enable((JavaPlugin) Class.forName(arg).getDeclaredConstructor().newInstance());
        }
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            if (!line.isBlank()) server.commandMap.dispatch(server.console, line);
        }
        server.pluginManager.disablePlugins();
        System.exit(0);
    }

    // A plugin jar (or classes folder) through its plugin.yml, in a class loader of its own.
    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> yml;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            yml = new Yaml().load(in);
        }
        // Only name, version and main are read, so commands and depend in plugin.yml are ignored,
        // unlike Paper, which registers the commands and orders plugins by their dependencies.
        PluginDescriptionFile description = new PluginDescriptionFile((String) yml.get("name"), String.valueOf(yml.get("version")), (String) yml.get("main"));
        // Enables the plugin at once, unlike Paper, which loads every plugin before enabling any.
        enable((JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance(), description);
    }

    // A stand-in plugin, named after its class.
    public void enable(JavaPlugin plugin) {
        enable(plugin, new PluginDescriptionFile(plugin.getClass().getSimpleName(), "1.0", plugin.getClass().getName()));
    }

    private void enable(JavaPlugin plugin, PluginDescriptionFile description) {
        plugin.init(description, this, new File(plugins, description.getName()));
        pluginManager.enablePlugin(plugin);
    }

    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }
}
