/*
 * Boots LetsExpand through TestServer in a fresh temp dir and checks its stderr log, the hooks.yml
 * it rewrites and the messages StandInPlayer records. The tests cover filling in default keys,
 * hooking optional plugins only when present, the reload command's replies and effect, and the
 * join notice fed by ModrinthStandIn over local HTTP.
 */
package one.tranic.letsexpand;

import static one.tranic.letsexpand.TestServer.cancelled;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import com.sun.net.httpserver.HttpServer;
import net.coreprotect.CoreProtect;
import net.william278.huskhomes.HuskHomes;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.ModrinthStandIn;
import standin.StandInEntity;
import standin.StandInPlayer;
import standin.StandInServer;

class LetsExpandTest {
    @TempDir
    Path dir;

    @Test
    void enableHooksPluginsAndWritesEveryDefault() throws Throwable {
        // Only elytra_boost is preset; each other flag must be written as false while the preset
        // true survives.
        String log = TestServer.log(() -> TestServer.start(dir, "minecraft:\n  elytra_boost: true\n", new HuskHomes(), new CoreProtect()));
        assertTrue(log.contains("HuskHomes is hooked") && log.contains("CoreProtect is hooked"), log);
        Path file = dir.resolve("plugins/LetsExpand/hooks.yml");
        String hooks = Files.readString(file);
        for (String key : "debug spawn_egg new_home edit_home back break_reinforced_deepslate creeper_break_item_frame armor_stand_damage spawner_spawn_protect".split(" ")) {
            assertTrue(hooks.contains(key + ": false"), key);
        }
        assertTrue(hooks.contains("elytra_boost: true"));
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(file.toFile());
        // Compared as sets, so only the listed names matter, not their order.
        assertEquals(Set.of("EGG", "SNOWBALL", "ARROW", "CREEPER", "WIND_CHARGE", "BREEZE_WIND_CHARGE"), Set.copyOf(yml.getStringList("minecraft.damage.source")));
        assertEquals(Set.of("ITEM_FRAME", "GLOW_ITEM_FRAME", "PAINTING"), Set.copyOf(yml.getStringList("minecraft.damage.target")));

        // Restarting in the same dir without HuskHomes or CoreProtect must log both as not hooked.
        log = TestServer.log(() -> TestServer.start(dir, ""));
        assertTrue(log.contains("HuskHomes not found, not hooked") && log.contains("CoreProtect not found, not hooked"), log);
    }

    @Test
    void reloadCommandPutsEditedHooksInForce() throws Exception {
        StandInServer server = TestServer.start(dir, "");
        Path file = dir.resolve("plugins/LetsExpand/hooks.yml");
        // Swaps CREEPER for PIG in the damage source list on disk; it only applies once reload
        // runs.
        Files.writeString(file, Files.readString(file).replace("- CREEPER", "- PIG"));
        Entity frame = StandInEntity.of(EntityType.ITEM_FRAME, null);
        StandInPlayer steve = new StandInPlayer("Steve", null);

        server.commandMap.dispatch(steve, "letsexpand reload");
        assertEquals(List.of("§cYou do not have permission to reload LetsExpand"), steve.messages);
        // Steve lacks letsexpand.reload, so the old list is still in force and a pig hitting the
        // frame goes through.
        assertFalse(cancelled(new EntityDamageByEntityEvent(StandInEntity.of(EntityType.PIG, null), frame)));

        // The console may reload, even with a leading slash; afterwards pig hits on the frame are
        // cancelled and creeper hits no longer are.
        server.commandMap.dispatch(server.getConsoleSender(), "/letsexpand reload");
        assertTrue(cancelled(new EntityDamageByEntityEvent(StandInEntity.of(EntityType.PIG, null), frame)));
        assertFalse(cancelled(new EntityDamageByEntityEvent(StandInEntity.of(EntityType.CREEPER, null), frame)));

        steve.op = true;
        server.commandMap.dispatch(steve, "letsexpand");
        // Even as an op, a bare command gets the usage line, which is Steve's second message after
        // the earlier refusal.
        assertEquals("§cUsage: /letsexpand reload", steve.messages.get(1));
    }

    @Test
    void opsAreToldOfANewerPaperVersionOnJoin() throws Exception {
        // Served for the project: 9.0 for paper and 10.0 for fabric, so the notice must name 9.0.
        Files.writeString(dir.resolve("MODRINTH_PROJECT_ID.json"), "[{\"version_number\":\"9.0\",\"loaders\":[\"paper\"]},{\"version_number\":\"10.0\",\"loaders\":[\"fabric\"]}]");
        HttpServer modrinth = ModrinthStandIn.start(0, dir);
        // Port 0 picked a free port; setting modrinth.api to it before start overrides
        // TestServer's refused default.
        System.setProperty("modrinth.api", "http://127.0.0.1:" + modrinth.getAddress().getPort() + "/v2");
        try {
            StandInServer server = TestServer.start(dir, "");
            // Polls up to 100 times, 50 ms apart, about five seconds, for the asynchronous check
            // to finish.
            for (int i = 0; i < 100 && !LetsExpand.getFetcher().hasUpdate(); i++) Thread.sleep(50);
            StandInPlayer op = new StandInPlayer("Op", null), steve = new StandInPlayer("Steve", null);
            op.op = true;
            server.getPluginManager().callEvent(new PlayerJoinEvent(op));
            server.getPluginManager().callEvent(new PlayerJoinEvent(steve));
            assertTrue(op.messages.get(0).startsWith("§aLetsExpand 9.0 is available"), op.messages.toString());
            // Steve is not an op, so he hears nothing.
            assertEquals(List.of(), steve.messages);
        } finally {
            modrinth.stop(0);
            System.clearProperty("modrinth.api");
        }
    }
}
