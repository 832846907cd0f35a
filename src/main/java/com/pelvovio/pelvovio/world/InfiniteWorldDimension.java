/*
 * Moves a player into and out of the dimension with a fixed key. teleport builds or reuses a 5×5
 * platform at the origin surface, places the player on it with two hidden effects and sets a flag
 * in their persistent data. returnToOverworld sends the player to the overworld spawn and removes
 * that flag. Either method does nothing if the target level is missing.
 */
package com.pelvovio.pelvovio.world;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;

public final class InfiniteWorldDimension {
    public static final ResourceKey<Level> INFINITE_WORLD = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("pelvovio", "infinite_world"));
    public static final String RETURN_TAG = "pelvovio_return_from_infinite_world";

    private InfiniteWorldDimension() {}

    /**
     * Compares keys by reference, so it relies on the level's key being the same instance as
     * INFINITE_WORLD.
     */
    public static boolean isInfiniteWorld(Level level) {
        return level.m_46472_() == INFINITE_WORLD;
    }

    public static void teleport(ServerPlayer player) {
        ServerLevel destination = player.f_8924_.m_129880_(INFINITE_WORLD);
        if (destination == null) {
            return;
        }

        BlockPos anchor = ensureSpawn(destination);
        // Lands at the block centre, one above the anchor, and keeps the player's facing.
        player.m_8999_(destination, anchor.m_123341_() + 0.5, anchor.m_123342_() + 1.0, anchor.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
        // Effects last 120 and 40 ticks, the second at amplifier 2, with all three display flags
        // off.
        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 120, 0, false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 2, false, false, false));
        player.getPersistentData().m_128379_(RETURN_TAG, true);
    }

    public static void returnToOverworld(ServerPlayer player) {
        ServerLevel overworld = player.f_8924_.m_129880_(Level.f_46428_);
        if (overworld == null) {
            return;
        }

        BlockPos spawn = overworld.m_220360_().m_7494_();
        // Uses the spawn position raised by one with no further offset, unlike teleport's +1.
        player.m_8999_(overworld, spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 0, false, false, false));
        player.getPersistentData().m_128473_(RETURN_TAG);
    }

    // Builds a small platform at the world origin surface
    private static BlockPos ensureSpawn(ServerLevel level) {
        // One above the surface position of the origin column.
        BlockPos center = level.m_5452_(Heightmap.Types.WORLD_SURFACE, BlockPos.f_121853_).m_7494_();
        // The platform of an earlier visit is the surface now: build it on the same spot again
        if (level.m_8055_(center.m_7918_(0, -2, 0)).m_60713_(Blocks.f_50493_)) {
            center = center.m_7495_();
        }
        // Two layers over x and z -2..2: the lower at center-2 and the upper at center-1, the
        // block that the rebuild check tests.
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                level.m_46597_(center.m_7918_(x, -2, z), Blocks.f_50752_.m_49966_());
                level.m_46597_(center.m_7918_(x, -1, z), Blocks.f_50493_.m_49966_());
            }
        }
        return center;
    }
}
