/*
 * Spawns each haunt beside the player with the testing command and checks its behaviour, the
 * damage it deals and the effects it applies. Before each test, entities are cleared and the
 * player is placed at 0.5 64 0.5 facing 0 0, with 20 health and no effects. Damage and durations
 * below are measured from that start. newest() takes the last entity in the level list as the one
 * just spawned, and the config sets caveSeekerRushDamage to 3.0.
 */
package com.pelvovio.pelvovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvovio.pelvovio.entity.CaveSeekerEntity;
import com.pelvovio.pelvovio.entity.CorruptedSteveEntity;
import com.pelvovio.pelvovio.entity.HerobrineEntity;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HauntsTest extends GameTest {
    @BeforeAll
    static void start() throws Exception {
        enterWorld("[world_events]", "caveSeekerRushDamage = 3.0");
    }

    @BeforeEach
    void reset() {
        level().entities().forEach(Entity::m_146870_);
        run("tp 0.5 64 0.5 0 0", "tick");
        player().m_21153_(20.0F);
        player().m_21221_().clear();
    }

    /**
     * Throws ClassCastException when the last entity is not of the given type.
     */
    static <T> T newest(Class<T> type) {
        return type.cast(level().entities().get(level().entities().size() - 1));
    }

    @Test
    void caveSeekerRushesAtAPlayerItSeesAndVanishes() {
        run("/pelvovio-testing mob cave_seeker", "tick");
        CaveSeekerEntity seeker = newest(CaveSeekerEntity.class);
        assertTrue(seeker.isRushing());
        assertTrue(game.minecraft().f_91073_.entities().stream().anyMatch(e -> e instanceof CaveSeekerEntity c && c.isRushing()));
        String said = run("tick");
        // 20 minus the configured rush damage of 3.0 leaves 17; the duration checks allow a margin
        // of one tick.
        assertEquals(17.0F, player().m_21223_());
        assertEquals(80, player().m_21221_().get(MobEffects.f_216964_).m_19557_(), 1);
        assertEquals(40, player().m_21221_().get(MobEffects.f_19610_).m_19557_(), 1);
        assertEquals(4, player().m_21221_().get(MobEffects.f_19597_).m_19564_());
        assertTrue(said.contains("minecraft:entity.wither.spawn") && seeker.m_213877_());
        player().m_143403_(GameType.SPECTATOR);
        // A seeker spawned while the player is in spectator mode does not rush, and health stays
        // at 17.
        run("/pelvovio-testing mob cave_seeker", "tick 3");
        assertFalse(newest(CaveSeekerEntity.class).isRushing());
        assertEquals(17.0F, player().m_21223_());
        player().m_143403_(GameType.SURVIVAL);
    }

    @Test
    void herobrineVanishesWhenSeenAndOnlyPlayersSendItAway() {
        run("/pelvovio-testing mob herobrine", "tick 30");
        HerobrineEntity herobrine = newest(HerobrineEntity.class);
        assertFalse(herobrine.m_213877_());
        assertEquals(180.0F, herobrine.m_146908_());
        // 4.0 damage from the m_269425_ source leaves 12 and does not remove it; turning the
        // player to yaw -68 does, and also applies a 40-tick effect.
        herobrine.m_6469_(level().m_269111_().m_269425_(), 4.0F);
        assertEquals(12.0F, herobrine.m_21223_());
        run("tp 0.5 64 0.5 -68 0", "tick");
        assertTrue(herobrine.m_213877_());
        assertEquals(40, player().m_21221_().get(MobEffects.f_19610_).m_19557_(), 1);
    }

    @Test
    void corruptedSteveStaresThenRushesOrRushesAtOnceWhenHit() {
        assertTrue(run("/pelvovio-testing mob corrupted_steve", "tick").contains("[sound] minecraft:block.redstone_torch.burnout"));
        CorruptedSteveEntity steve = newest(CorruptedSteveEntity.class);
        assertTrue(steve.isStaring());
        assertTrue(run("tick 80").contains("minecraft:entity.warden.angry") && steve.isRushing());
        run("tick 10");
        // It rushes within 81 ticks of spawning, and 10 ticks later the player is down from 20 to
        // 12 and it is gone.
        assertEquals(12.0F, player().m_21223_());
        assertTrue(steve.m_213877_());
        // A stone wall at x 3, z -3 to 3, y 64 to 66, keeps the new one from staring or rushing
        // until the player hits it, which starts a rush at once; the wall is cleared afterwards.
        run("fill 3 64 -3 3 66 3 minecraft:stone", "/pelvovio-testing mob corrupted_steve", "tick");
        steve = newest(CorruptedSteveEntity.class);
        assertFalse(steve.isStaring() || steve.isRushing());
        steve.m_6469_(level().m_269111_().m_269075_(player()), 1.0F);
        assertTrue(steve.isRushing());
        run("fill 3 64 -3 3 66 3 minecraft:air");
    }
}
