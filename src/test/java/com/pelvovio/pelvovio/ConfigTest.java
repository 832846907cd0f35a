/*
 * Boots with a config file holding only countdownSeconds = 500 under [world_events], then checks
 * the file as it was rewritten and the value read back.
 */
package com.pelvovio.pelvovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import com.pelvovio.pelvovio.config.PelvoVioConfig;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigTest extends GameTest {
    @BeforeAll
    static void start() throws Exception {
        enterWorld("[world_events]", "countdownSeconds = 500");
    }

    @Test
    void fileHoldsEveryKeyAndPutsOutOfRangeValuesBack() throws Exception {
        String file = Files.readString(dir.resolve("config/pelvovio-common.toml"));
        for (String section : new String[]{"[spawns]", "[world_events]", "[client_effects]"}) {
            assertTrue(file.contains(section), section);
        }
        // Every key is written back, giving 25 lines that contain " = ".
        assertEquals(25, file.lines().filter(l -> l.contains(" = ")).count());
        assertTrue(file.contains("#Chance every 2 seconds at night to spawn CaveSeeker"));
        // The 500 given at boot is replaced by 60, both in the file and in PelvoVioConfig.
        assertTrue(file.contains("countdownSeconds = 60"));
        assertEquals(60, PelvoVioConfig.countdownSeconds());
    }
}
