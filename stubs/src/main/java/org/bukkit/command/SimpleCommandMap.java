// Stand-in for the Paper API.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SimpleCommandMap {
    private final Map<String, Command> knownCommands = new HashMap<>();

    public boolean register(String label, String fallbackPrefix, Command command) {
        knownCommands.put(fallbackPrefix + ":" + label, command);
        return knownCommands.putIfAbsent(label, command) == null;
    }

    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] args = commandLine.trim().replaceFirst("^/", "").split(" +");
        Command command = knownCommands.get(args[0].toLowerCase());
        // Bukkit's map returns false without sending a message here, and the server sends the
        // unknown-command reply.
        if (command == null) {
            sender.sendMessage("Unknown command");
            return false;
        }
        command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
        return true;
    }
}
