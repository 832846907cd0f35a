/*
 * Checks the texture-loss event: there is no warning in the first 6000 ticks and one on the next
 * tick. A forced event then names Grass Block, Dirt or Stone and leaves at least 21 × 21 = 441
 * placed blocks of two checkerboard kinds. Some are still there 199 ticks later, and none are two
 * ticks after that, when the placed map is also empty. From y 200 the command gives no warning.
 */
package com.pelvovio.pelvovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TextureCollapseTest extends GameTest {
    @BeforeAll
    static void start() throws Exception {
        enterWorld();
    }

    static long checkerboard() {
        return level().placedBlocks().values().stream().filter(s -> s.m_60713_(Blocks.f_50544_) || s.m_60713_(Blocks.f_50505_)).count();
    }

    @Test
    void blocksOfOneTypeTurnIntoACheckerboardByThemselvesOrByCommandThenComeBack() {
        assertFalse(run("tick 6000").contains("texture lost"));
        assertTrue(run("tick").contains("texture lost"));
        run("tick 201");
        String said = run("/pelvovio-testing event texture_loss");
        assertTrue(said.matches("(?s).*\\[WARNING] texture lost: (Grass Block|Dirt|Stone).*"), said);
        assertTrue(checkerboard() >= 21 * 21);
        run("tick 199");
        assertTrue(checkerboard() > 0);
        run("tick 2");
        assertEquals(0, checkerboard());
        assertTrue(level().placedBlocks().isEmpty());
        assertFalse(run("tp 0.5 200 0.5", "/pelvovio-testing event texture_loss").contains("texture lost"));
    }
}
