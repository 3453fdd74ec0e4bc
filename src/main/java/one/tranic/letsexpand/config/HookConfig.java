/*
 * Loads hook and feature toggles from hooks.yml and keeps them in static fields. reload finds or
 * creates the file and loads it. save then writes defaults for any missing keys back to disk, and
 * read turns the values into records that the getters return. The two damage lists are stored as
 * entity type names and parsed back into EntityType sets. All getters return null until reload has
 * run.
 */
package one.tranic.letsexpand.config;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;

import one.tranic.letsexpand.LetsExpand;
import one.tranic.letsexpand.config.mod.Minecraft;
import one.tranic.letsexpand.config.mod.hook.CoreProtect;
import one.tranic.letsexpand.config.mod.hook.HuskHomes;
import one.tranic.letsexpand.libs.tlib.utils.Collections;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.plugin.java.JavaPlugin;

public class HookConfig {
    /**
     * These defaults fill minecraft.damage.source and target. The two wind charge types are looked
     * up by name and added only if this server version defines them.
     */
    private static final Set<EntityType> defaultDamageSource = Collections.newHashSet();
    private static final Set<EntityType> defaultDamageTarget = Collections.newHashSet();

    static {
        defaultDamageSource.add(EntityType.EGG);
        defaultDamageSource.add(EntityType.SNOWBALL);
        defaultDamageSource.add(EntityType.ARROW);
        defaultDamageSource.add(EntityType.CREEPER);
        EntityType breezeWindCharge = EntityType.fromName("breeze_wind_charge");
        if (breezeWindCharge != null) {
            defaultDamageSource.add(breezeWindCharge);
        }
        EntityType windCharge = EntityType.fromName("wind_charge");
        if (windCharge != null) {
            defaultDamageSource.add(windCharge);
        }
        defaultDamageTarget.add(EntityType.ITEM_FRAME);
        defaultDamageTarget.add(EntityType.PAINTING);
        defaultDamageTarget.add(EntityType.GLOW_ITEM_FRAME);
    }

    private static File configFile;
    private static YamlConfiguration configuration;
    private static boolean debug;
    private static CoreProtect coreProtect;
    private static HuskHomes huskHomes;
    private static Minecraft minecraft;

    public static boolean isDebug() {
        return debug;
    }

    public static CoreProtect getCoreProtect() {
        return coreProtect;
    }

    public static HuskHomes getHuskHomes() {
        return huskHomes;
    }

    public static Minecraft getMinecraft() {
        return minecraft;
    }

    public static synchronized void reload(JavaPlugin plugin) {
        // The file is resolved beside the plugin's own data folder rather than inside it. For
        // example, a data folder of plugins/X gives plugins/LetsExpand/hooks.yml.
        configFile = plugin.getDataFolder().toPath().getParent().resolve("LetsExpand").resolve("hooks.yml").toFile();
        try {
            // A missing file is created empty, so that loadConfiguration and the save that follows
            // have a file to work on.
            if (!configFile.exists()) {
                if (!configFile.getParentFile().exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    configFile.getParentFile().mkdir();
                }
                //noinspection ResultOfMethodCallIgnored
                configFile.createNewFile();
            }
            // save runs before read, so a fresh install gets every key written out. Existing
            // values are kept because copyDefaults only fills paths that are absent. An
            // IOException from save is rethrown unchecked.
            configuration = YamlConfiguration.loadConfiguration(configFile);
            save();
            read();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Needs reload to have set configuration and configFile first; called directly before that, it
     * fails on the null fields.
     */
    public static synchronized void save() throws IOException {
        configuration.addDefault("debug", false);
        configuration.addDefault("coreprotect.spawn_egg", false);
        configuration.addDefault("huskhomes.new_home", false);
        configuration.addDefault("huskhomes.edit_home", false);
        configuration.addDefault("huskhomes.back", false);
        configuration.addDefault("minecraft.break_reinforced_deepslate", false);
        configuration.addDefault("minecraft.elytra_boost", false);
        configuration.addDefault("minecraft.creeper_break_item_frame", false);
        // The list order in the file follows HashSet iteration, so it is not fixed.
        configuration.addDefault("minecraft.damage.source", getDefaultDamageSource());
        configuration.addDefault("minecraft.damage.target", getDefaultDamageTarget());
        configuration.addDefault("minecraft.armor_stand_damage", false);
        configuration.addDefault("minecraft.spawner_spawn_protect", false);
        configuration.options().copyDefaults(true);
        configuration.save(configFile);
    }

    /**
     * The Minecraft constructor takes the target set before the source set, matching the order of
     * the record components.
     */
    @SuppressWarnings("SpellCheckingInspection")
    private static synchronized void read() {
        debug = configuration.getBoolean("debug");
        coreProtect = new CoreProtect(configuration.getBoolean("coreprotect.spawn_egg"));
        huskHomes = new HuskHomes(configuration.getBoolean("huskhomes.new_home"), configuration.getBoolean("huskhomes.edit_home"), configuration.getBoolean("huskhomes.back"));
        minecraft = new Minecraft(configuration.getBoolean("minecraft.break_reinforced_deepslate")
                , configuration.getBoolean("minecraft.elytra_boost"),
                configuration.getBoolean("minecraft.creeper_break_item_frame"),
                configuration.getBoolean("minecraft.armor_stand_damage"),
                configuration.getBoolean("minecraft.spawner_spawn_protect"),
                getDamageTarget(), getDamageSource());
    }

    /**
     * Writes each default type by its enum name. formattedDamages parses these names back with
     * fromName when they are read.
     */
    private static List<String> getDefaultDamageSource() {
        List<String> list = Collections.newArrayList();
        for (EntityType entityType : defaultDamageSource) {
            list.add(entityType.name());
        }
        return list;
    }

    private static List<String> getDefaultDamageTarget() {
        List<String> list = Collections.newArrayList();
        for (EntityType entityType : defaultDamageTarget) {
            list.add(entityType.name());
        }
        return list;
    }

    private static Set<EntityType> getDamageSource() {
        return formattedDamages(configuration.getStringList("minecraft.damage.source"));
    }

    private static Set<EntityType> getDamageTarget() {
        return formattedDamages(configuration.getStringList("minecraft.damage.target"));
    }

    /**
     * An unknown name is logged and skipped, never fatal. For example, ["foo"] yields an empty set
     * and one warning, and an empty set makes the matching check in Minecraft match nothing.
     */
    private static Set<EntityType> formattedDamages(List<String> list) {
        Set<EntityType> set = Collections.newHashSet();
        for (String s : list) {
            EntityType e = EntityType.fromName(s);
            if (e != null) {
                set.add(e);
            } else {
                LetsExpand.logger.warn("Invalid painting damage entity type: {}", s);
            }
        }
        return set;
    }
}
