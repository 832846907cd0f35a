/*
 * Checks CorruptionScaler against the world clock by reading intensity, scaleChance and lateStage
 * after time jumps.
 */
package com.pelvovio.pelvovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvovio.pelvovio.system.CorruptionScaler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CorruptionScaleTest extends GameTest {
    @BeforeAll
    static void start() throws Exception {
        enterWorld();
    }

    @Test
    void intensityGrowsWithTheDaysAndIsCapped() {
        assertEquals(1.0D, CorruptionScaler.intensity(level()));
        run("time 143999");
        // At 143999, one tick before day 6, intensity is 1.6, and at 240000 (day 10) it is 2.2,
        // which fits 1.0 plus 0.12 per whole day.
        assertEquals(1.6D, CorruptionScaler.intensity(level()), 1.0E-9);
        assertFalse(CorruptionScaler.lateStage(level()));
        run("time 240000");
        assertEquals(2.2D, CorruptionScaler.intensity(level()), 1.0E-9);
        // 0.1 * 2.2 = 0.22, while 0.5 * 2.2 = 1.1 comes back as 0.95.
        assertEquals(0.22D, CorruptionScaler.scaleChance(level(), 0.1D), 1.0E-9);
        assertEquals(0.95D, CorruptionScaler.scaleChance(level(), 0.5D));
        assertTrue(CorruptionScaler.lateStage(level()));
        run("time 2400000");
        // Day 100 at the same rate would give 13.0; 4.0 is the cap.
        assertEquals(4.0D, CorruptionScaler.intensity(level()));
    }
}
