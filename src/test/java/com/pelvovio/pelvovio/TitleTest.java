/*
 * Boots to the menus and walks the start-up flow: the first tick opens EpilepsyWarningScreen,
 * Escape leaves it open, and Okay reaches a TitleScreen whose fourth widget is an inactive LOCKED
 * button. Within 200 ticks the title is drawn garbled while the game keeps running. frameText()
 * renders one frame and returns the strings drawn in it.
 */
package com.pelvovio.pelvovio;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import com.pelvovio.pelvovio.client.screen.EpilepsyWarningScreen;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.TitleScreen;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TitleTest extends GameTest {
    @BeforeAll
    static void start() throws Exception {
        boot();
    }

    static List<String> frameText() {
        game.minecraft().renderFrame();
        return game.minecraft().lastFrame.drawnText();
    }

    @Test
    void warningShowsOnceAndOnlyOkayClosesItThenQuitIsLockedAndTheMenuGlitches() throws Exception {
        run("tick");
        assertInstanceOf(EpilepsyWarningScreen.class, game.minecraft().f_91080_);
        assertTrue(frameText().containsAll(List.of("EPILEPSY WARNING", "This mod contains flashing visuals, sudden overlays,",
                "Play carefully. Headphones are not recommended.")));
        // The key is pressed on the real window, so it arrives as user input rather than as a call
        // on the screen.
        xdotool("search", "--name", "Minecraft", "windowfocus", "--sync", "key", "Escape");
        run("tick");
        assertInstanceOf(EpilepsyWarningScreen.class, game.minecraft().f_91080_);
        run("click Okay", "tick 5");
        assertInstanceOf(TitleScreen.class, game.minecraft().f_91080_);
        AbstractWidget quit = (AbstractWidget) game.minecraft().f_91080_.m_6702_().get(3);
        assertTrue(quit.m_6035_().getString().equals("LOCKED") && !quit.f_93623_);
        assertTrue(run("click LOCKED").contains("does nothing"));
        boolean garbled = false;
        for (int i = 0; i < 200 && !garbled; i++) {
            run("tick");
            // Garbled means a 13-character string built only from the letters of CORRUPT WORLD, #,
            // ? and space that is not CORRUPT WORLD itself, which is also 13 long.
            garbled = frameText().stream().anyMatch(t -> t.length() == 13 && t.matches("[CORUPTWLD#? ]+") && !t.equals("CORRUPT WORLD"));
        }
        assertTrue(garbled && game.minecraft().isRunning());
        assertFalse(frameText().contains("EPILEPSY WARNING"));
    }
}
