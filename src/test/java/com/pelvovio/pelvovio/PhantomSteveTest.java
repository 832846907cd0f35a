/*
 * Enters a world with allowFakeCrash = false and walks one chat sequence: an early line echoes as
 * plain chat, and time 120000 (five days of 24000 ticks) plus 40 ticks brings Steve in. A greeting
 * then draws a gray 14-character reply from a fixed set before the echo, a rude line is not
 * echoed, and 20 ticks later a FATAL line appears.
 */
package com.pelvovio.pelvovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PhantomSteveTest extends GameTest {
    @BeforeAll
    static void start() throws Exception {
        enterWorld("[client_effects]", "allowFakeCrash = false");
    }

    @Test
    void steveJoinsAndAnswersButNotBeforeDayFive() {
        assertEquals("[chat] <Dev> hi", run("hi"));
        String said = run("time 120000", "tick 40");
        assertTrue(said.contains("[chat yellow] Steve joined the game"));
        said = run("HI ");
        assertTrue(said.matches("(?s)\\[chat gray] <Steve> [What do you #?%!*]{14}\n\\[chat] <Dev> HI"), said);
        assertFalse(run("just shut up").contains("<Dev>"));
        assertTrue(run("tick 20").contains("[FATAL] Corrupt World accessed forbidden memory"));
    }
}
