/*
 * Builds an underground air space around the player with rows of torches on its floor. It then
 * checks that haunting at time 120000 puts lights out, applies effects, and that the changed
 * blocks come back. torches() counts torch blocks among the level's placed blocks: the first test
 * waits for that count to drop and then to recover. The second test calls
 * TemporaryCorruptionManager directly on a candle, a campfire and a door.
 */
package com.pelvovio.pelvovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvovio.pelvovio.entity.CaveSeekerEntity;
import com.pelvovio.pelvovio.system.world.TemporaryCorruptionManager;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.AbstractCandleBlock;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HauntingTest extends GameTest {
    @BeforeAll
    static void start() throws Exception {
        enterWorld("[spawns]", "nightSpawnChance = 1.0", "daySpawnChance = 1.0", "[world_events]", "torchExtinguishChance = 1.0",
                "doorEventChance = 1.0", "blockCorruptionChance = 0.0", "freezeChance = 1.0", "caveSeekerRushDamage = 1.0");
        // Clears a 29 by 29 space two blocks high at y 50 to 51 and moves the player into it.
        run("time 120000", "fill -14 50 -14 14 51 14 minecraft:air", "tp 0 50 0");
        for (int z = -14; z <= 14; z += 2) {
            // Fifteen rows, z from -14 to 14 in steps of 2, each 29 torches wide along x at y 49,
            // give the 435 torches counted below.
            run("fill -14 49 " + z + " 14 49 " + z + " minecraft:torch");
        }
    }

    static long torches() {
        return level().placedBlocks().values().stream().filter(s -> s.m_60734_() instanceof TorchBlock).count();
    }

    @Test
    void seekersHauntTheCaveAndPutOutItsLights() {
        boolean torchOut = false;
        for (int i = 0; i < 30 && !torchOut; i++) {
            run("tick 40");
            // Any count below 435 means a torch was removed; up to thirty 40-tick steps are
            // allowed.
            torchOut = torches() < 435;
        }
        assertTrue(torchOut);
        assertTrue(player().m_21023_(MobEffects.f_19597_) && player().m_21023_(MobEffects.f_216964_));
        assertTrue(String.join("\n", out).contains("[It Was Looking For You]"));
        // With every entity removed, 101 ticks must bring the count back to all 435.
        level().entities().forEach(e -> e.m_146870_());
        run("tick 101");
        assertEquals(435, torches());
    }

    @Test
    void lightsComeBackAsTheyWere() {
        run("fill 100 64 100 100 64 100 minecraft:candle", "fill 102 64 100 102 64 100 minecraft:campfire",
                "fill 100 64 102 100 64 102 minecraft:oak_door");
        BlockPos center = new BlockPos(101, 64, 101);
        // After these two calls both the candle and the campfire are unlit; the third call opens
        // the door near (101, 64, 101).
        TemporaryCorruptionManager.INSTANCE.extinguishNearbyLight(level(), center, level().f_46441_);
        TemporaryCorruptionManager.INSTANCE.extinguishNearbyLight(level(), center, level().f_46441_);
        TemporaryCorruptionManager.INSTANCE.openNearbyDoor(level(), center, level().f_46441_);
        assertFalse(level().m_8055_(new BlockPos(100, 64, 100)).m_61143_(AbstractCandleBlock.f_151895_));
        assertFalse(level().m_8055_(new BlockPos(102, 64, 100)).m_61143_(CampfireBlock.f_51227_));
        assertTrue(level().m_8055_(new BlockPos(100, 64, 102)).m_61143_(DoorBlock.f_52727_));
        // After 110 ticks both lights are lit again; the door is not checked a second time.
        run("tick 110");
        assertTrue(level().m_8055_(new BlockPos(100, 64, 100)).m_61143_(AbstractCandleBlock.f_151895_));
        assertTrue(level().m_8055_(new BlockPos(102, 64, 100)).m_61143_(CampfireBlock.f_51227_));
    }

    @Test
    void creativePlayersAreLeftAlone() {
        player().m_143403_(GameType.CREATIVE);
        level().entities().forEach(e -> e.m_146870_());
        run("tick 400");
        // In creative mode with entities cleared, 400 ticks must bring no cave seeker into the 80
        // by 80 box; survival mode is restored for the later tests.
        assertEquals(0, level().m_45976_(CaveSeekerEntity.class, new AABB(-40, 0, -40, 40, 100, 40)).size());
        player().m_143403_(GameType.SURVIVAL);
    }
}
