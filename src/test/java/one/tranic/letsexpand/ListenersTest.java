/*
 * Fires Bukkit, Paper and HuskHomes events at LetsExpand through TestServer.cancelled and checks
 * whether each ends cancelled, what players and users were told, what the world dropped and what
 * CoreProtectAPI logged. Each test starts the plugin in its own temp dir with a chosen hooks.yml
 * and only the plugins it needs. flaggedListenersAct holds the checks shared by the all-on and
 * all-off runs, so each flagged listener must act exactly when its flag is true.
 */
package one.tranic.letsexpand;

import static one.tranic.letsexpand.TestServer.cancelled;
import static org.bukkit.Material.*;
import static org.bukkit.entity.EntityType.*;
import static org.bukkit.inventory.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import com.destroystokyo.paper.event.player.PlayerElytraBoostEvent;
import net.coreprotect.CoreProtect;
import net.coreprotect.CoreProtectAPI;
import net.william278.huskhomes.HuskHomes;
import net.william278.huskhomes.event.*;
import net.william278.huskhomes.position.*;
import net.william278.huskhomes.teleport.*;
import net.william278.huskhomes.user.OnlineUser;
import one.tranic.letsexpand.hook.coreprotect.CoreProtectMain;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Hanging;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.SpawnerSpawnEvent;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInEntity;
import standin.StandInPlayer;
import standin.StandInWorld;

class ListenersTest {
    /**
     * Turns every flag on and leaves the damage lists at their defaults.
     */
    static final String ALL_ON = "debug: true\ncoreprotect: {spawn_egg: true}\nhuskhomes: {new_home: true, edit_home: true, back: true}\n"
            + "minecraft: {break_reinforced_deepslate: true, elytra_boost: true, creeper_break_item_frame: true, armor_stand_damage: true, spawner_spawn_protect: true}\n";
    @TempDir
    Path dir;
    final StandInWorld world = new StandInWorld("world");
    final StandInPlayer steve = new StandInPlayer("Steve", world);
    final Block block = new Location(world, 1, 2, 3).getBlock();
    final OnlineUser alex = new OnlineUser("Alex");
    /**
     * Alex's home in world_nether, the world whose per-world permissions the HuskHomes checks ask
     * for.
     */
    final Home home = new Home(new World("world_nether"), alex);
    final Hanging frame = (Hanging) StandInEntity.of(ITEM_FRAME, world);

    boolean damageCancelled(EntityType damager, EntityType target) {
        return cancelled(new EntityDamageByEntityEvent(StandInEntity.of(damager, world), StandInEntity.of(target, world)));
    }

    boolean clickCancelled() {
        return cancelled(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, block, HAND));
    }

    boolean homeCancelled(OnlineUser user) {
        // The non-short-circuit | fires all three events even after one is cancelled, so every
        // check runs.
        return cancelled(new HomeCreateEvent(home, user, alex)) | cancelled(new HomeEditEvent(home, user)) | cancelled(new TeleportBackEvent(new Teleport(user, home), home));
    }

    @Test
    void protectedDamageListsDropInvalidNames() throws Throwable {
        // NOPE is logged as invalid and dropped, zombie is accepted in lower case, and the given
        // lists replace the defaults, so arrows and paintings are no longer covered.
        String log = TestServer.log(() -> TestServer.start(dir, "minecraft: {damage: {source: [NOPE, zombie], target: [item_frame]}}\n"));
        assertTrue(log.contains("Invalid painting damage entity type: NOPE"), log);
        assertTrue(damageCancelled(ZOMBIE, ITEM_FRAME));
        assertFalse(damageCancelled(ARROW, ITEM_FRAME) || damageCancelled(ZOMBIE, PAINTING));
    }

    @Test
    void spawnerProtection() throws Exception {
        TestServer.start(dir, ALL_ON);
        Location at = new Location(world, 1, 3, 3);
        at.getBlock().setType(STONE);
        block.setType(SPAWNER);
        // A zombie spawn goes ahead, but a pig spawn is cancelled and both the spawner and the
        // stone above it become air.
        assertFalse(cancelled(new SpawnerSpawnEvent(ZOMBIE, at, (CreatureSpawner) block)));
        assertTrue(cancelled(new SpawnerSpawnEvent(PIG, at, (CreatureSpawner) block)));
        assertEquals(List.of(AIR, AIR), List.of(block.getType(), at.getBlock().getType()));

        // Egg in the off hand and nothing set in the main hand: a main-hand click on either
        // spawner type is refused, with one message each.
        steve.offHand = new ItemStack(PIG_SPAWN_EGG, 1);
        for (Material spawner : List.of(SPAWNER, TRIAL_SPAWNER)) {
            block.setType(spawner);
            assertTrue(clickCancelled());
        }
        assertEquals(List.of("§cNo permission to modify Spawner content", "§cNo permission to modify Spawner content"), steve.messages);
        steve.permissions.add("letsexpand.spawner.edit");
        // letsexpand.spawner.edit lets the same click through.
        assertFalse(clickCancelled());
        steve.permissions.clear();
        steve.mainHand = new ItemStack(STONE, 1);
        // With stone in the main hand, an off-hand click is still refused while the off hand holds
        // the egg; with stone in both hands a main-hand click passes.
        assertTrue(cancelled(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, block, OFF_HAND)));
        steve.offHand = steve.mainHand;
        assertFalse(clickCancelled());
    }

    void flaggedListenersAct(boolean on) {
        List<Map.Entry<String, Location>> logged = ((CoreProtectAPI) CoreProtectMain.getAPI()).interactions;
        // Clearing it makes the size check below count only this run's entries.
        logged.clear();
        block.setType(REINFORCED_DEEPSLATE);
        // Each tool breaks the deepslate once normally and once already cancelled; with the flag
        // on just one drop is expected in all, and none with it off.
        for (Material tool : List.of(DIAMOND_PICKAXE, NETHERITE_PICKAXE, PIG_SPAWN_EGG)) {
            steve.mainHand = new ItemStack(tool, 1);
            cancelled(new BlockBreakEvent(block, steve));
            BlockBreakEvent refused = new BlockBreakEvent(block, steve);
            refused.setCancelled(true);
            cancelled(refused);
        }
        assertEquals(on ? List.of("1 x REINFORCED_DEEPSLATE at " + block.getLocation()) : List.of(), world.drops);
        block.setType(SPAWNER);
        // The loop left the pig spawn egg in the main hand, so this click exercises spawner
        // protection and spawn egg logging together.
        assertEquals(on, clickCancelled());
        assertEquals(on ? 1 : 0, logged.size());
        assertEquals(on, cancelled(new PlayerElytraBoostEvent(steve)));
        assertEquals(on, cancelled(new HangingBreakByEntityEvent(frame, StandInEntity.of(CREEPER, world))));
        assertEquals(on, damageCancelled(CREEPER, ARMOR_STAND));
        assertEquals(on, homeCancelled(alex));
        // ProtectDamageEvent has no flag: its default lists are in force either way.
        assertTrue(damageCancelled(ARROW, ITEM_FRAME));
        // Zombies aren't in the default source list, so their hits go through.
        assertFalse(damageCancelled(ZOMBIE, ITEM_FRAME));
    }

    @Test
    void everyFlagOn() throws Exception {
        TestServer.start(dir, ALL_ON, new HuskHomes(), new CoreProtect());
        flaggedListenersAct(true);
        steve.permissions.add("letsexpand.boost.world");
        // With letsexpand.boost.world the boost passes, and a player breaking the frame or an
        // arrow hitting an armor stand is not cancelled even with all flags on.
        assertFalse(cancelled(new PlayerElytraBoostEvent(steve)) || cancelled(new HangingBreakByEntityEvent(frame, steve)) || damageCancelled(ARROW, ARMOR_STAND));
    }

    @Test
    void everyFlagFalseActsOnNothing() throws Exception {
        TestServer.start(dir, "", new HuskHomes(), new CoreProtect());
        flaggedListenersAct(false);
    }

    @Test
    void huskHomesWorldPermissions() throws Exception {
        TestServer.start(dir, ALL_ON, new HuskHomes());
        Teleport teleport = new Teleport(alex, home);
        assertTrue(cancelled(new TeleportEvent(teleport)));
        assertTrue(cancelled(new SendTeleportRequestEvent(new TeleportRequest(home), alex)));
        assertTrue(cancelled(new HomeCreateEvent(home, alex, alex)));
        assertTrue(cancelled(new HomeEditEvent(home, alex)));
        assertTrue(cancelled(new TeleportBackEvent(teleport, home)));
        // Without bypass or world permissions Alex is refused all five actions in world_nether,
        // with one message each in firing order.
        assertEquals(List.of("§cYou are using /home in world world_nether without authorization",
                "§cYou sent an unauthorized transfer request to an object in world world_nether",
                "§cYou are using /sethome in world world_nether without authorization",
                "§cYou are using /edithome in world world_nether without authorization",
                "§cYou are using /back in world world_nether without authorization"), alex.messages);

        OnlineUser admin = new OnlineUser("Admin");
        admin.permissions.add("huskhomes.expand.bypass");
        // huskhomes.expand.bypass lets an admin through every check.
        assertFalse(homeCancelled(admin));
        alex.permissions.addAll(List.of("huskhomes.home.world_nether", "huskhomes.teleport.world_nether", "huskhomes.back.world_nether"));
        // The three world_nether permissions together let all five of Alex's actions through.
        assertFalse(homeCancelled(alex) || cancelled(new TeleportEvent(teleport)) || cancelled(new SendTeleportRequestEvent(new TeleportRequest(home), alex)));
    }

    @Test
    void spawnEggUseIsLoggedToCoreProtect() throws Throwable {
        TestServer.start(dir, ALL_ON, new CoreProtect());
        List<Map.Entry<String, Location>> logged = ((CoreProtectAPI) CoreProtectMain.getAPI()).interactions;
        logged.clear();
        steve.offHand = new ItemStack(ZOMBIE_SPAWN_EGG, 1);
        clickCancelled();
        steve.mainHand = new ItemStack(STONE, 1);
        clickCancelled();
        // Over two main-hand clicks, first with the main hand empty and then holding stone, a
        // single entry is logged, named #Steve- plus the egg type, at the block.
        assertEquals(List.of(Map.entry("#Steve-ZOMBIE_SPAWN_EGG", block.getLocation())), logged);
        cancelled(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, block, OFF_HAND));
        // An off-hand click logs the same entry again.
        assertEquals(logged.get(0), logged.get(1));

        steve.mainHand = steve.offHand;
        String log = TestServer.log(() -> TestServer.start(dir, ALL_ON, new CoreProtect(8)));
        assertTrue(log.contains("CoreProtect is missing some important matches, hooks cannot be loaded"), log);
        clickCancelled();
        // A CoreProtect reporting API version 8 is refused with that log line, so a click with the
        // egg now in the main hand adds nothing.
        assertEquals(2, logged.size());
    }
}
