/*
 * Drives the pelvovio-testing and nostalgia commands through chat lines and checks their replies,
 * the entities and effects they leave, and the files they write. Tests find the entities a command
 * just spawned at the tail of the level's entity list, so those reads assume that spawning appends
 * to that list. One test builds a second ServerPlayer named Guest and runs a command as it
 * straight through the server's dispatcher.
 */
package com.pelvovio.pelvovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import com.pelvovio.pelvovio.entity.AbstractHauntEntity;
import com.pelvovio.pelvovio.entity.HerobrineEntity;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommandsTest extends GameTest {
    @BeforeAll
    static void start() throws Exception {
        enterWorld();
    }

    @Test
    void mobCommandsSpawnEachHauntBesideThePlayer() {
        assertTrue(run("/pelvovio-testing mob cave_seeker", "/pelvovio-testing mob herobrine Dev", "/pelvovio-testing mob corrupted_steve")
                .matches("(?s).*Spawned CaveSeeker\\..*Spawned Herobrine\\..*Spawned Corrupted Steve\\..*"));
        // The last three entities are the ones just spawned, in command order; copying the list
        // keeps them in hand after m_146870_ is called on each below.
        List<Entity> mobs = List.copyOf(level().entities().subList(level().entities().size() - 3, level().entities().size()));
        // Expected offsets from the player for cave seeker, herobrine and corrupted steve, as
        // differences in m_20185_ and then m_20189_.
        double[][] offsets = {{2, 2}, {5, 2}, {5, -2}};
        for (int i = 0; i < 3; i++) {
            Entity mob = mobs.get(i);
            assertEquals(offsets[i][0], mob.m_20185_() - player().m_20185_());
            assertEquals(offsets[i][1], mob.m_20189_() - player().m_20189_());
            assertEquals(180.0F, mob.m_146908_());
            // HerobrineEntity is checked first and read through its own getHauntingPlayer; every
            // other mob is cast to AbstractHauntEntity.
            Object haunted = mob instanceof HerobrineEntity h ? h.getHauntingPlayer() : ((AbstractHauntEntity) mob).getHauntingPlayer();
            assertEquals(player(), haunted);
            assertFalse(mob instanceof AbstractHauntEntity a && a.isTransientHaunt());
            mob.m_146870_();
        }
        // Naming a player who is not in the game gives a red chat error instead of a spawn.
        assertTrue(run("/pelvovio-testing mob herobrine Nobody").contains("[chat red] No player was found"));
    }

    @Test
    void worldEventsActOnThePlayer() {
        run("/pelvovio-testing event freeze");
        // freeze leaves amplifiers 5 and 128 on the two effects.
        assertEquals(5, player().m_21221_().get(MobEffects.f_19597_).m_19564_());
        assertEquals(128, player().m_21221_().get(MobEffects.f_19603_).m_19564_());
        assertTrue(run("/pelvovio-testing event night_lock", "tick 100").contains("Triggered 3 minute night lock."));
        // After night_lock and 100 more ticks, the clock still reads 18000.
        assertEquals(18000L, level().m_46468_());
        String said = run("/pelvovio-testing event dont_look_behind");
        assertTrue(said.contains("DON'T LOOK BEHIND YOU") && said.contains("Sent the warning"));
        // The warning also spawns an entity, the newest in the list, whose m_20189_ is -3.5.
        assertEquals(-3.5D, level().entities().get(level().entities().size() - 1).m_20189_());
        assertTrue(run("/pelvovio-testing event foo").contains("[chat red] Unknown event: foo"));
    }

    @Test
    void herobrineBehindNeedsAFreeSpot() {
        // Stone at (0, 64, -4) occupies that spot, so the success line must be missing; the block
        // is set back to air so later tests find it clear.
        String said = run("fill 0 64 -4 0 64 -4 minecraft:stone", "/pelvovio-testing event herobrine_behind");
        assertFalse(said.contains("Spawned Herobrine behind the player."));
        run("fill 0 64 -4 0 64 -4 minecraft:air");
    }

    @Test
    void otherPlayersMayNotRunTheTestingCommand() {
        MinecraftServer server = game.minecraft().m_91092_();
        ServerPlayer guest = new ServerPlayer(server, level(), "Guest", new PlayerAdvancements(server));
        // Run as Guest, the command must return 0 from the dispatcher.
        assertEquals(0, server.m_129892_().m_230957_(new CommandSourceStack(guest, server), "pelvovio-testing mob herobrine Dev"));
    }

    @Test
    void eventNamesAreSuggested() {
        // For the prefix "co", the suggestions start with corrupted_steve_jumpscare followed by
        // countdown.
        assertTrue(run("complete /pelvovio-testing event co").contains("Suggestions: corrupted_steve_jumpscare countdown "));
        // The full list splits into 16 space-separated pieces; without the leading "Suggestions:"
        // that leaves 15 names.
        assertEquals(16, run("complete /pelvovio-testing event ").split(" ").length);
    }

    @Test
    void nostalgiaTogglesThePack() throws Exception {
        assertTrue(run("/nostalgia").contains("Nostalgia pack enabled."));
        // Enabling writes pelvovio_nostalgia into options.txt in the game directory; disabling
        // removes it from the selected packs and from the file.
        assertTrue(Files.readString(dir.resolve("options.txt")).contains("pelvovio_nostalgia"));
        assertTrue(run("/nostalgia").contains("Nostalgia pack disabled."));
        assertFalse(game.minecraft().m_91099_().m_10523_().contains("pelvovio_nostalgia"));
        assertFalse(Files.readString(dir.resolve("options.txt")).contains("pelvovio_nostalgia"));
    }
}
