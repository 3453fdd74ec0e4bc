/*
 * Handles the letsexpand command: anything other than exactly one argument equal to reload, in any
 * case, gets the usage line, a sender without letsexpand.reload gets a refusal, and otherwise
 * HookConfig reloads for the plugin and the sender is told.
 */
package one.tranic.letsexpand.command;

import one.tranic.letsexpand.LetsExpand;
import one.tranic.letsexpand.config.HookConfig;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * /letsexpand reload reloads hooks.yml for senders holding "letsexpand.reload".
 */
public class LetsExpandCommand extends Command {
    private final LetsExpand plugin;

    public LetsExpandCommand(LetsExpand plugin) {
        super("letsexpand");
        this.plugin = plugin;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // Usage is checked first, so even a sender without the permission sees the usage line for
        // a bare command.
        if (args.length != 1 || !args[0].equalsIgnoreCase("reload")) {
            sender.sendMessage(ChatColor.RED + "Usage: /letsexpand reload");
            return true;
        }
        if (!sender.hasPermission("letsexpand.reload")) {
            sender.sendMessage(ChatColor.RED + "You do not have permission to reload LetsExpand");
            return true;
        }
        HookConfig.reload(plugin);
        sender.sendMessage(ChatColor.GREEN + "LetsExpand hooks.yml reloaded");
        return true;
    }
}
