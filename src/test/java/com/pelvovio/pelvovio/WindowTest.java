/*
 * Enters a world with allowFakeCrash off and loadingScreenChance 0.0, then checks three window
 * effects in method-name order. A panic event resizes the window to 960 × 540 and shakes it around
 * (120, 120) before putting it back, the tab list shows Steve only while Tab is held, and a
 * minimize event iconifies the window. window() fetches the GLFW handle through the game's window,
 * and windowManager keeps the openbox process for stop().
 */
package com.pelvovio.pelvovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.lwjgl.glfw.GLFW;

/** Holds keys with xdotool; iconifying shows only under a window manager, so the last test starts openbox. */
@TestMethodOrder(MethodOrderer.MethodName.class)
class WindowTest extends GameTest {
    /**
     * Stays null unless c_minimize runs, which is why stop() checks before destroying it.
     */
    static Process windowManager;

    @BeforeAll
    static void start() throws Exception {
        enterWorld("[client_effects]", "allowFakeCrash = false", "loadingScreenChance = 0.0");
    }

    @AfterAll
    static void stop() {
        if (windowManager != null) {
            windowManager.destroy();
        }
    }

    static long window() {
        return game.minecraft().m_91268_().m_85439_();
    }

    @Test
    void b_steveShowsInTheTabListWhileTabIsHeld() throws Exception {
        run("time 120000", "tick 40");
        xdotool("search", "--name", "Minecraft", "windowfocus", "--sync", "keydown", "Tab");
        run("tick");
        game.minecraft().renderFrame();
        xdotool("keyup", "Tab");
        assertTrue(game.minecraft().lastFrame.drawnText().contains("Steve"));
        run("tick");
        game.minecraft().renderFrame();
        assertTrue(!game.minecraft().lastFrame.drawnText().contains("Steve"));
    }

    @Test
    void a_panicShakesTheWindowThenPutsItBack() {
        // Single-element arrays because GLFW's Java position and size getters write into int
        // arrays.
        int[] x = new int[1];
        int[] y = new int[1];
        int[] w = new int[1];
        int[] h = new int[1];
        run("/pelvovio-testing event window_panic", "tick 2");
        GLFW.glfwGetWindowSize(window(), w, h);
        assertEquals(960, w[0]);
        assertEquals(540, h[0]);
        boolean moved = false;
        for (int i = 0; i < 60; i++) {
            run("tick");
            GLFW.glfwGetWindowPos(window(), x, y);
            // On each tick the window must stay within 18 pixels horizontally and 14 vertically of
            // (120, 120): x = 135, y = 108 passes, while x = 139 fails.
            assertTrue(Math.abs(x[0] - 120) <= 18 && Math.abs(y[0] - 120) <= 14, x[0] + "," + y[0]);
            moved |= x[0] != 120 || y[0] != 120;
        }
        assertTrue(moved);
        run("tick 30");
        GLFW.glfwGetWindowPos(window(), x, y);
        assertEquals(120, x[0]);
        assertEquals(120, y[0]);
    }

    @Test
    void c_minimizeIconifiesTheWindow() throws Exception {
        windowManager = new ProcessBuilder("openbox").start();
        Thread.sleep(500);
        run("/pelvovio-testing event minimize_window", "tick");
        Thread.sleep(300);
        run("tick");
        assertEquals(GLFW.GLFW_TRUE, GLFW.glfwGetWindowAttrib(window(), GLFW.GLFW_ICONIFIED));
    }
}
