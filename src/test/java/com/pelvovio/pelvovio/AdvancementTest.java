/*
 * Moves the clock past 192000, grants the advancement ids "root" and "no_such_advancement"
 * directly, and then counts the announcement lines in the whole output log.
 */
package com.pelvovio.pelvovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvovio.pelvovio.system.AdvancementHelper;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AdvancementTest extends GameTest {
    @BeforeAll
    static void start() throws Exception {
        enterWorld();
    }

    @Test
    void eachAdvancementIsMadeWholeAndOnce() {
        run("tick 80", "time 192000", "tick 80");
        AdvancementHelper.grant(player(), "root");
        AdvancementHelper.grant(player(), "no_such_advancement");
        String all = String.join("\n", out);
        // Splitting with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // is the number of matches; one match gives two pieces.
        assertEquals(1, all.split("has made the advancement \\[Corrupt World]", -1).length - 1);
        assertEquals(1, all.split("has made the advancement \\[The Eighth Night]", -1).length - 1);
        assertTrue(run("/pelvovio-testing event countdown").contains("has made the advancement"));
    }
}
