/*
 * Boots to the title screen without entering a world and arms crashes there. It checks that the
 * game keeps running until the crash event fires inside a world, and that a fatal chat line, the
 * report text and a single file under crash-reports follow.
 */
package com.pelvovio.pelvovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import com.pelvovio.pelvovio.system.crash.CrashSimulationSystem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CrashTest extends GameTest {
    @BeforeAll
    static void start() throws Exception {
        boot();
    }

    @Test
    void soonestArmedCrashEndsTheGameWithItsReport() throws Exception {
        // Armed on the title screen, the game is still running 40 ticks later.
        CrashSimulationSystem.INSTANCE.armCrash(30);
        run("tick 40");
        assertTrue(game.minecraft().isRunning());
        run("click Okay", "click Singleplayer");
        CrashSimulationSystem.INSTANCE.armCrash(100);
        run("/pelvovio-testing event crash", "tick 10");
        assertFalse(String.join("\n", out).contains("[FATAL]"));
        // The [FATAL] line arrives on the 11th tick after the event and the report on the 30th,
        // since 18 more ticks pass without it.
        assertTrue(run("tick").contains("[chat] [FATAL] Corrupt World accessed forbidden memory"));
        assertFalse(run("tick 18").contains("Game crashed"));
        String said = run("tick");
        assertTrue(said.contains("Description: Corrupt World infection") && said.contains("-- Corrupt World --"));
        assertTrue(said.contains("Signal: HE IS INSIDE YOUR WORLD") && said.contains("Session: SESSION CORRUPTED"));
        // Once the report is out, a further tick must return false.
        assertFalse(game.run("tick"));
        // There is exactly one report file even though two crashes were armed.
        try (var reports = Files.list(dir.resolve("crash-reports"))) {
            assertEquals(1, reports.count());
        }
    }
}
