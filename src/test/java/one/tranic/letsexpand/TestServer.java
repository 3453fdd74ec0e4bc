package one.tranic.letsexpand;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.function.Executable;
import standin.StandInServer;

class TestServer {
    // A stand-in server in dir with this hooks.yml, the stand-in plugins, then LetsExpand's plugin.yml.
    static StandInServer start(Path dir, String hooks, JavaPlugin... standIns) throws Exception {
        // No test reaches the public Modrinth API: a refused port on this machine, unless a test sets one.
        System.getProperties().putIfAbsent("modrinth.api", "http://127.0.0.1:9/v2");
        Files.writeString(Files.createDirectories(dir.resolve("plugins/LetsExpand")).resolve("hooks.yml"), hooks);
        StandInServer server = new StandInServer(dir.toFile());
        for (JavaPlugin standIn : standIns) server.enable(standIn);
        server.load(new File("target/classes"));
        return server;
    }

    static boolean cancelled(Event event) {
        Bukkit.getPluginManager().callEvent(event);
        return ((Cancellable) event).isCancelled();
    }

    // What run prints to standard error, where the plugin's log goes.
    static String log(Executable run) throws Throwable {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            run.execute();
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }
}
