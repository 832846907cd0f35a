/*
 * Sends the player into the infinite_world dimension and checks what a death there keeps and where
 * it returns the player. It then checks that a death in the overworld drops items and that
 * attacking a spawned herobrine sends the player into that dimension.
 */
package com.pelvovio.pelvovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Name order runs dyingThere first, so the second test starts with the player already back in the
 * overworld.
 */
@TestMethodOrder(MethodOrderer.MethodName.class)
class InfiniteWorldTest extends GameTest {
    @BeforeAll
    static void start() throws Exception {
        enterWorld();
    }

    @Test
    void dyingThereKeepsEverythingAndBringsThePlayerHome() {
        assertTrue(run("/pelvovio-testing event infinite_world").contains("[teleport] pelvovio:infinite_world 0.5 3.0 0.5"));
        assertTrue(level().m_8055_(new BlockPos(2, 1, -2)).m_60713_(Blocks.f_50493_) && level().m_8055_(new BlockPos(-2, 0, 2)).m_60713_(Blocks.f_50752_));
        assertEquals(120, player().m_21221_().get(MobEffects.f_216964_).m_19557_());
        assertEquals(40, player().m_21221_().get(MobEffects.f_19597_).m_19557_());
        run("give minecraft:diamond 5");
        // Sets f_36078_, m_36397_ and the food value to distinct numbers so the checks after death
        // can tell they were kept.
        player().f_36078_ = 7;
        player().m_36397_(42);
        player().m_36324_().m_38705_(9);
        // After kill the player is at 0.5 65.0 0.5 in the overworld with the same five diamonds
        // and values, and the effect that started at 120 ticks now reads 60.
        assertTrue(run("kill", "tick").contains("[teleport] minecraft:overworld 0.5 65.0 0.5"));
        assertEquals("[5 minecraft:diamond]", player().m_150109_().contents().toString());
        assertEquals(7, player().f_36078_);
        assertEquals(42, player().m_36344_());
        assertEquals(9, player().m_36324_().m_38702_());
        assertEquals(60, player().m_21221_().get(MobEffects.f_216964_).m_19557_());
        // No item entities remain in the infinite world dimension, so nothing was dropped there.
        assertTrue(game.minecraft().m_91092_().m_129880_(com.pelvovio.pelvovio.world.InfiniteWorldDimension.INFINITE_WORLD)
                .entities().stream().noneMatch(e -> e instanceof ItemEntity));
    }

    @Test
    void elsewhereDeathDropsTheItemsAndHittingHerobrineSendsThePlayerThere() {
        run("tp 0.5 64 0.5 0 0", "give minecraft:apple 3", "kill", "tick");
        assertTrue(player().m_150109_().contents().isEmpty());
        // Here the three apples leave the inventory and lie in the level as item entities.
        assertTrue(level().entities().stream().anyMatch(e -> e instanceof ItemEntity));
        // The player is placed at 3.5 64 1.5 with yaw -68 before the attack.
        run("/pelvovio-testing mob herobrine", "tp 3.5 64 1.5 -68 0");
        assertTrue(run("attack").contains("[teleport] pelvovio:infinite_world 0.5 3.0 0.5"));
    }
}
