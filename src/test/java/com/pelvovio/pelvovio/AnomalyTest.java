/*
 * Boots a world whose config sets both spawn chances to 0.0 and the anomaly, time skip, thunder
 * and night lock chances to 1.0, then moves the clock and checks what appears. gates() scans the
 * level's placed blocks for infinity stone gates. The single test polls it after each time jump
 * and checks the first gate's position and the side effects logged in the output. It then checks
 * that this exact gate is gone 440 ticks later, and repeats that check after the infinite_world
 * event.
 */
package com.pelvovio.pelvovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import com.pelvovio.pelvovio.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AnomalyTest extends GameTest {
    @BeforeAll
    static void start() throws Exception {
        enterWorld("[spawns]", "nightSpawnChance = 0.0", "daySpawnChance = 0.0", "portalAnomalyChance = 1.0", "timeSkipChance = 1.0",
                "thunderChance = 1.0", "nightLockChance = 1.0");
    }

    /**
     * Returns the positions of placed blocks whose state matches the gate block, or an empty list
     * when there is none.
     */
    static List<BlockPos> gates() {
        return level().placedBlocks().entrySet().stream().filter(e -> e.getValue().m_60713_(ModBlocks.INFINITY_STONE_GATE.get()))
                .map(Map.Entry::getKey).toList();
    }

    @Test
    void anomaliesStrikeFromDayFive() {
        run("time 100000", "tick 80");
        assertTrue(gates().isEmpty());
        run("time 168000");
        // Polls up to five 80-tick steps (400 ticks) and stops as soon as a gate exists; get(0)
        // below throws if none appeared.
        for (int i = 0; i < 5 && gates().isEmpty(); i++) {
            run("tick 80");
        }
        BlockPos gate = gates().get(0);
        // Adding 0.5 measures from the centre of the gate block; the bounds accept 2 to 11 blocks.
        double distance = Math.hypot(gate.m_123341_() + 0.5 - player().m_20185_(), gate.m_123343_() + 0.5 - player().m_20189_());
        assertTrue(distance >= 2.0 && distance <= 11.0, "gate at " + gate);
        assertEquals(65, gate.m_123342_());
        assertTrue(level().m_8055_(gate.m_7918_(1, -1, 1)).m_60713_(Blocks.f_50069_) || level().m_8055_(gate.m_7918_(1, -1, 1)).m_60713_(Blocks.f_50440_));
        assertTrue(player().m_21023_(MobEffects.f_19604_));
        assertTrue(String.join("\n", out).contains("[sound] minecraft:entity.lightning_bolt.thunder (weather)"));
        // The clock reads 186000, exactly 18000 past the 168000 it was set to, although 80-tick
        // runs have passed since.
        assertEquals(7 * 24000L + 18000L, level().m_46468_());
        assertTrue(String.join("\n", out).contains("[WARNING] daylight rejected"));
        run("tick 80");
        assertEquals(1, gates().size());
        run("tick 440");
        // Only this exact position has to be gone, so a new gate placed elsewhere still passes.
        assertTrue(gates().stream().noneMatch(gate::equals));
        run("/pelvovio-testing event infinite_world");
        for (int i = 0; i < 5 && gates().isEmpty(); i++) {
            run("tick 80");
        }
        BlockPos away = gates().get(0);
        run("tick 440");
        assertTrue(gates().stream().noneMatch(away::equals));
    }
}
