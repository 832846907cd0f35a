/*
 * Checks what the client draws and plays for haunt effects by rendering frames and reading the
 * output log. The config turns off the fake crash and sets the loading screen and overlay chances
 * to 0.0, so only effects triggered here show. Before each test all entities are removed and the
 * clock is set to 1000 and run for 300 ticks. frame() renders into the shared image field and
 * returns the recorded GuiGraphics, which the tests read for textures, text and pixel colours.
 */
package com.pelvovio.pelvovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.List;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.pelvovio.pelvovio.client.screen.FakeRestoringChunksScreen;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientEffectsTest extends GameTest {
    /**
     * Pixels of the last rendered frame; each call to frame() overwrites it, so read it only right
     * after that call.
     */
    static BufferedImage image;

    @BeforeAll
    static void start() throws Exception {
        enterWorld("[client_effects]", "allowFakeCrash = false", "loadingScreenChance = 0.0", "overlayChance = 0.0");
        player().m_143403_(GameType.CREATIVE);
    }

    @BeforeEach
    void clear() {
        // Removes the mobs spawned by an earlier test and lets 300 ticks pass before the next test
        // begins.
        level().entities().forEach(e -> e.m_146870_());
        run("time 1000", "tick 300");
    }

    static GuiGraphics frame() {
        image = game.minecraft().renderFrame();
        return game.minecraft().lastFrame;
    }

    /**
     * Renders a fresh frame and looks for the texture path as a substring of the blitted list's
     * text.
     */
    static boolean blitted(String name) {
        return frame().blitted().toString().contains("pelvovio:textures/gui/" + name + ".png");
    }

    @Test
    void effectsSentByCommandsShowForTheirTicks() {
        assertTrue(run("/pelvovio-testing event jumpscare", "tick").contains("[sound] pelvovio:cave_seeker_jumpscare (hostile)"));
        assertTrue(blitted("jumpscare_cave_seeker"));
        // After 23 ticks the image is still drawn and one tick later it is gone, which pins its
        // lifetime between 23 and 24 ticks.
        run("/pelvovio-testing event corrupted_steve_jumpscare", "tick 23");
        assertTrue(blitted("jumpscare_corrupted_steve"));
        run("tick");
        assertFalse(blitted("jumpscare_corrupted_steve"));
        run("/pelvovio-testing event loading_screen", "tick");
        // The screen opens on the next tick, is still the same screen type 48 ticks later, and is
        // closed one tick after that.
        assertEquals("Restoring chunks", game.minecraft().f_91080_.m_96636_().getString());
        run("tick 48");
        assertTrue(game.minecraft().f_91080_ instanceof FakeRestoringChunksScreen);
        run("tick");
        assertNull(game.minecraft().f_91080_);
        run("/pelvovio-testing event gameplay_glitch", "/pelvovio-testing event texture_loss", "tick 199");
        List<String> text = frame().drawnText();
        // After 199 ticks the frame holds a 13-character string made only of these characters and
        // a lone "?"; one tick later nothing is drawn.
        assertTrue(text.stream().anyMatch(t -> t.length() == 13 && t.matches("[CORUPTING.#?]+")) && text.contains("?"));
        run("tick");
        assertTrue(frame().drawnText().isEmpty());
        run("/pelvovio-testing mob herobrine", "tp 0.5 64 0.5 -68 0", "tick 2");
        frame();
        // Shifting right by 16 and masking with 0xFF takes the red channel of pixel (10, 10); a
        // value above 160 means a strongly red frame once the player turns to yaw -68.
        assertTrue((image.getRGB(10, 10) >> 16 & 0xFF) > 160);
    }

    @Test
    void seekerNearbyScaresTheClientAfterDayFiveWithACooldown() {
        // Time 120000 is the start of day five counting from zero; within three ticks the warden
        // sound plays and exactly one jumpscare sound plays.
        run("time 120000", "/pelvovio-testing mob cave_seeker");
        String said = run("tick 3");
        assertTrue(said.contains("[sound] minecraft:entity.warden.nearby_close (ambient)"));
        assertEquals(1, said.split("pelvovio:cave_seeker_jumpscare", -1).length - 1);
        player().m_21153_(20.0F);
        game.minecraft().f_91074_.f_108618_.f_108567_ = 1.0F;
        run("tick 2");
        assertEquals(0.0F, game.minecraft().f_91074_.f_108618_.f_108567_);
        // No jumpscare comes in the next 60 ticks but one comes in the following 10, so the
        // cooldown ends between 62 and 75 ticks after the first.
        assertFalse(run("tick 60").contains("cave_seeker_jumpscare"));
        assertTrue(run("tick 10").contains("cave_seeker_jumpscare"));
    }

    @Test
    void hauntsNearbyAreHeard() {
        player().m_143403_(GameType.SURVIVAL);
        player().m_21153_(20.0F);
        assertTrue(run("/pelvovio-testing mob cave_seeker", "tick 2").contains("[sound] minecraft:entity.wither.spawn (ambient)"));
        player().m_143403_(GameType.CREATIVE);
        run("/pelvovio-testing mob herobrine", "tp 0.5 64 0.5 90 0");
        // The pattern requires the number logged after "at" to begin with a digit from 2 to 6.
        assertTrue(run("tick 80").matches("(?s).*\\[sound] minecraft:(entity.enderman.stare|particle.soul_escape) \\(ambient\\) at [2-6]\\..*"));
    }

    @Test
    void footstepsAtNightComeFromBehind() {
        String said = run("time 14000", "tp 0.5 64 0.5 90 0", "tick 1500");
        // Footsteps must be heard, but none may be logged with a position after "at" that starts
        // with a minus sign; the player faces yaw 90.
        assertTrue(said.contains(".step ") && !said.contains("step (ambient) at -"));
    }

    @Test
    void moonTurnsRedderFromDayTen() {
        // At time 210000 rendering adds no upload to BufferUploader.draws().
        int draws = BufferUploader.draws();
        run("time 210000", "tick");
        frame();
        assertEquals(draws, BufferUploader.draws());
        run("time 234000", "tick");
        frame();
        BufferBuilder.Vertex v = BufferUploader.lastDrawn().vertices().get(0);
        // At 234000 the first vertex has green 1 - 0.82/11 ≈ 0.925 and alpha 0.2 + 0.8/11 ≈ 0.273,
        // which is one eleventh of the way; at 474000, ten days later, blue is 0.18 and alpha is
        // 1.0.
        assertEquals(1.0F - 0.82F / 11.0F, v.green(), 0.005F);
        assertEquals(0.2F + 0.8F / 11.0F, v.alpha(), 0.005F);
        run("time 474000", "tick");
        frame();
        v = BufferUploader.lastDrawn().vertices().get(0);
        assertEquals(0.18F, v.blue(), 0.005F);
        assertEquals(1.0F, v.alpha(), 0.005F);
    }
}
