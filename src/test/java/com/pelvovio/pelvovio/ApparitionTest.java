/*
 * Puts the player in creative mode, then spawns a cave seeker at x 60.5 with its transient haunt
 * flag set. Over 621 ticks it checks that the seeker picks the player, comes closer and is
 * removed.
 */
package com.pelvovio.pelvovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvovio.pelvovio.entity.CaveSeekerEntity;
import com.pelvovio.pelvovio.registry.ModEntities;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ApparitionTest extends GameTest {
    @BeforeAll
    static void start() throws Exception {
        enterWorld();
    }

    @Test
    void transientHauntFindsThePlayerClosesInAndVanishesWithinItsLifetime() {
        player().m_143403_(GameType.CREATIVE);
        CaveSeekerEntity seeker = ModEntities.CAVE_SEEKER.get().m_20615_(level());
        seeker.m_7678_(60.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        seeker.setTransientHaunt(true);
        level().m_7967_(seeker);
        // Five ticks give the seeker time to pick its player before getHauntingPlayer is read.
        run("tick 5");
        assertEquals(player(), seeker.getHauntingPlayer());
        run("tick 40");
        // Comparing with 59 * 59 = 3481 means m_20280_ is read as a squared distance; the seeker
        // started at x 60.5.
        assertTrue(seeker.m_20280_(player()) < 59.0D * 59.0D);
        run("tick 576");
        assertTrue(seeker.m_213877_());
    }
}
