/*
 * Entry point of the Bukkit plugin. On enable it loads hooks.yml through HookConfig, hooks
 * HuskHomes and CoreProtect when they are present and enabled, registers the listeners that the
 * config flags allow, starts an update check, and adds the command directly to the server's
 * command map. HookConfig.reload must run first because every registration method reads HookConfig
 * getters, which return null until reload has run. On disable, the version fetcher is closed.
 */
package one.tranic.letsexpand;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import net.coreprotect.CoreProtect;

import one.tranic.letsexpand.command.LetsExpandCommand;
import one.tranic.letsexpand.config.HookConfig;
import one.tranic.letsexpand.config.mod.hook.HuskHomes;
import one.tranic.letsexpand.hook.coreprotect.CoreProtectMain;
import one.tranic.letsexpand.libs.tlib.base.message.Message;
import one.tranic.letsexpand.libs.tlib.base.updater.ModrinthVersionFetcher;
import one.tranic.letsexpand.libs.tlib.base.updater.VersionFetcher;
import one.tranic.letsexpand.libs.tlib.base.updater.schemas.modrinth.Loaders;
import one.tranic.letsexpand.libs.tlib.thread.T2hread;
import one.tranic.letsexpand.listener.coreprotect.SpawnEggEvent;
import one.tranic.letsexpand.listener.huskhomes.BackEvent;
import one.tranic.letsexpand.listener.huskhomes.EditHomeEvent;
import one.tranic.letsexpand.listener.huskhomes.HomeCreateEvent;
import one.tranic.letsexpand.listener.huskhomes.TeleportEvent;
import one.tranic.letsexpand.listener.minecraft.AdminLoginEvent;
import one.tranic.letsexpand.listener.minecraft.ArmorStandDamageEvent;
import one.tranic.letsexpand.listener.minecraft.BreakReinforcedDeepslateEvent;
import one.tranic.letsexpand.listener.minecraft.CreeperBreakItemFrameEvent;
import one.tranic.letsexpand.listener.minecraft.ElytraBoostEvent;
import one.tranic.letsexpand.listener.minecraft.ProtectDamageEvent;
import one.tranic.letsexpand.listener.minecraft.SpawnerSpawnProtectEvent;

import org.bukkit.Bukkit;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LetsExpand extends JavaPlugin {
    /**
     * Shared static logger; HookConfig also uses it to warn about unknown entity names in the
     * damage lists.
     */
    public static final Logger logger = LoggerFactory.getLogger("LetsExpand");
    private static final String HUSK_HOMES = "HuskHomes";
    private static final String CORE_PROTECT = "CoreProtect";
    /**
     * Assigned in onEnable and exposed through getFetcher; it stays null if onEnable never reaches
     * the assignment, which is why onDisable checks for null.
     */
    private static VersionFetcher fetcher;

    public static VersionFetcher getFetcher() {
        return fetcher;
    }

    @Override
    public void onEnable() {
        // 配置初始化
        HookConfig.reload(this);

        // 插件钩子初始化
        setupPlugin(HUSK_HOMES, this::registerHuskHomesEvents);
        // Each hook is set up on its own, so a missing HuskHomes only logs a warning and does not
        // stop CoreProtect from being hooked, or the reverse.
        setupPlugin(CORE_PROTECT, this::registerCoreProtectEvents);

        // 注册 Minecraft 事件
        registerMinecraftEvents();

        // 管理员加入事件
        registerEvents(new AdminLoginEvent());

        // The fetcher compares the version and name declared for this plugin against releases for
        // the Paper loader; start begins that work, and its answer is read later by the delayed
        // thread below.
        fetcher = new ModrinthVersionFetcher(
                getDescription().getVersion(),
                getName(),
                "MODRINTH_PROJECT_ID",
                Loaders.PAPER);
        fetcher.start();

        // The update notice is printed from a separate thread, so the 10-second wait does not
        // block the rest of onEnable.
        T2hread.newVirtualThreadFactoryOrDefault().newThread(() -> {
            try {
                // Only one check is made after the pause, and an interrupt during the sleep skips
                // the notice with no message.
                TimeUnit.SECONDS.sleep(10);
                if (fetcher.hasUpdate()) {
                    Bukkit.getConsoleSender().sendMessage(Message.toString(fetcher.getUpdateMessage()));
                }
            } catch (InterruptedException ignored) {
            }
        }).start();

        // The command is registered by reading the private commandMap field of the PluginManager's
        // runtime class through reflection. Any failure is rethrown as a RuntimeException, after
        // the listeners and fetcher have already been set up.
        try {
            // 获取PluginManager中的CommandMap
            Field commandMapField = Bukkit.getPluginManager().getClass().getDeclaredField("commandMap");
            commandMapField.setAccessible(true);
            // The cast expects the field to hold a SimpleCommandMap. The command is then
            // registered with label letsexpand and fallback prefix letsexpand, so
            // letsexpand:letsexpand also reaches it.
            SimpleCommandMap commandMap = (SimpleCommandMap) commandMapField.get(Bukkit.getPluginManager());

            // 注册命令
            commandMap.register("letsexpand", "letsexpand", new LetsExpandCommand(this));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onDisable() {
        if (fetcher != null) {
            fetcher.close();
        }
    }

    /**
     * Runs the registrar only for a plugin that is loaded and enabled. For CoreProtect, it also
     * requires API version 9 or higher and stores the API before the registrar runs. For example,
     * API version 8 gives a warning and no CoreProtect listeners; HuskHomes has no version check.
     */
    private void setupPlugin(String pluginName, Runnable eventRegistrar) {
        Plugin plugin = getServer().getPluginManager().getPlugin(pluginName);
        if (plugin != null && plugin.isEnabled()) {
            if (plugin instanceof CoreProtect coreProtect) {
                if (coreProtect.getAPI().APIVersion() < 9) {
                    logger.warn("{} is missing some important matches, hooks cannot be loaded", pluginName);
                    return;
                }
                CoreProtectMain.setAPI(coreProtect.getAPI());
            }
            eventRegistrar.run();
            logger.info("{} is hooked", pluginName);
        } else {
            logger.warn("{} not found, not hooked", pluginName);
        }
    }

    /**
     * The create, edit and back flags come from the huskhomes.new_home, edit_home and back keys in
     * hooks.yml, and each defaults to false.
     */
    private void registerHuskHomesEvents() {
        HuskHomes huskConfig = HookConfig.getHuskHomes();
        if (huskConfig.create()) registerEvents(new HomeCreateEvent());
        if (huskConfig.edit()) registerEvents(new EditHomeEvent());
        if (huskConfig.back()) registerEvents(new BackEvent());

        // Always registered, since there is no config flag for TeleportEvent.
        registerEvents(new TeleportEvent());
    }

    /**
     * This is reached only after the CoreProtect API passed the version check and was stored in
     * CoreProtectMain.
     */
    private void registerCoreProtectEvents() {
        if (HookConfig.getCoreProtect().spawnEgg()) registerEvents(new SpawnEggEvent());
    }

    /**
     * ProtectDamageEvent has no flag and is always registered; what it protects is set by the
     * minecraft.damage.source and target lists.
     */
    private void registerMinecraftEvents() {
        if (HookConfig.getMinecraft().breakReinforcedDeepslate()) registerEvents(new BreakReinforcedDeepslateEvent());
        if (HookConfig.getMinecraft().elytraBoost()) registerEvents(new ElytraBoostEvent());
        if (HookConfig.getMinecraft().creeperBreakItemFrame()) registerEvents(new CreeperBreakItemFrameEvent());

        registerEvents(new ProtectDamageEvent());

        if (HookConfig.getMinecraft().armorStandDamage()) registerEvents(new ArmorStandDamageEvent());
        if (HookConfig.getMinecraft().spawnerSpawnProtect()) registerEvents(new SpawnerSpawnProtectEvent());
    }

    /**
     * Every listener is registered with this plugin instance as its owner.
     */
    private void registerEvents(Listener listener) {
        getServer().getPluginManager().registerEvents(listener, this);
    }
}
