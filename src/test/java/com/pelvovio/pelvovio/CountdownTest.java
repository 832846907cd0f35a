/*
 * Starts the countdown event and follows its chat, sounds and outcome by tick counts: 1200 ticks
 * cover the 60 seconds, one count every 20 ticks. The second test walls the player into stone,
 * then checks that switching to creative mode or dying stops the count.
 */
package com.pelvovio.pelvovio;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CountdownTest extends GameTest {
    @BeforeAll
    static void start() throws Exception {
        enterWorld();
    }

    @Test
    void countdownEndsWithTheSeekerFindingThePlayerInTheOpen() {
        String said = run("/pelvovio-testing event countdown", "tick 20");
        assertTrue(said.contains("[chat dark_red bold] HIDE. 60"));
        assertTrue(said.contains("[sound] minecraft:event.raid.horn") && said.contains("[sound] pelvovio:countdown_hunt (music)"));
        assertTrue(said.contains("[Hide.]") && said.contains("[chat red bold] 59"));
        said = run("tick 1180");
        assertTrue(said.contains("[chat red bold] 1\n") && said.contains("[sound] minecraft:entity.wither.spawn"));
        assertTrue(said.contains("IT FOUND YOU") && said.contains("Dev died"));
    }

    @Test
    void hiddenPlayerIsPassedAndCreativeStopsIt() {
        // Fills a stone block from -20 to 20, clears the two blocks at (0, 64..65, 0), and moves
        // the player into that gap.
        run("tick", "fill -20 63 -20 20 66 20 minecraft:stone", "fill 0 64 0 0 65 0 minecraft:air", "tp 0.5 64 0.5");
        String said = run("/pelvovio-testing event countdown", "tick 1200");
        assertTrue(said.contains("IT PASSED YOU") && !said.contains("Dev died"));
        run("/pelvovio-testing event countdown");
        player().m_143403_(GameType.CREATIVE);
        // In creative mode no further count is printed within 40 ticks.
        assertFalse(run("tick 40").contains("59"));
        player().m_143403_(GameType.SURVIVAL);
        // The count reaches 58 by tick 40, so the kill at tick 45 must stop it before 57 would
        // come at tick 60.
        assertFalse(run("/pelvovio-testing event countdown", "tick 45", "kill", "tick 100").contains("[chat red bold] 57"));
    }
}
