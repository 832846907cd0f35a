/*
 * Runs world anomalies driven by corruption from two Forge tick handlers that share one singleton.
 * Once CorruptionScaler.elapsedDays reaches 5, the player handler rolls separate chances for a
 * temporary gate, a time jump, thunder, a night lock and two client window effects. Each placed
 * gate is stored in temporaryGates with an expiry tick, and each night lock in forcedNightUntil
 * with an end tick, both keyed by level. The level handler reads both maps every tick, so gates
 * only expire and the lock only holds while onLevelTick is also receiving events.
 */
package com.pelvovio.pelvovio.system.world;

import com.pelvovio.pelvovio.config.PelvoVioConfig;
import com.pelvovio.pelvovio.network.ClientEffectPacket;
import com.pelvovio.pelvovio.network.NetworkHandler;
import com.pelvovio.pelvovio.registry.ModBlocks;
import com.pelvovio.pelvovio.system.CorruptionScaler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class AnomalyEventManager {
    public static final AnomalyEventManager INSTANCE = new AnomalyEventManager();

    /**
     * Per level, maps each gate position to the m_46467_ value at or after which onLevelTick
     * clears it; only spawnGateNearPlayer adds entries.
     */
    private final Map<ResourceKey<Level>, Map<BlockPos, Long>> temporaryGates = new HashMap<>();
    /**
     * Per level, the m_46467_ value until which onLevelTick keeps resetting the clock; a new lock
     * replaces an earlier deadline rather than extending it.
     */
    private final Map<ResourceKey<Level>, Long> forcedNightUntil = new HashMap<>();

    private AnomalyEventManager() {
    }

    /**
     * The stored deadline uses the exact duration, but m_8606_ gets at least 200, so a request of
     * 50 stores now plus 50 while passing 200 there.
     */
    public void forceNightLock(ServerLevel level, long durationTicks) {
        forcedNightUntil.put(level.m_46472_(), level.m_46467_() + durationTicks);
        level.m_8606_(0, (int) Math.max(200, durationTicks), false, false);
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the end phase for a ServerPlayer on the server continues; without the phase check
        // every roll would run twice per tick.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_ || !(event.player instanceof ServerPlayer player)) {
            return;
        }

        ServerLevel level = player.m_284548_();
        // The remaining players roll only when f_19797_ is a multiple of 80, so each chance below
        // applies once per 80-tick step, not per tick.
        if (player.m_7500_() || player.m_5833_() || player.f_19797_ % 80 != 0) {
            return;
        }
        if (CorruptionScaler.elapsedDays(level) < 5) return;

        RandomSource random = level.f_46441_;
        double intensity = CorruptionScaler.intensity(level);
        // The gate roll is skipped when hasNearbyGate already finds a gate block around the
        // player, which keeps gates from stacking.
        if (random.m_188500_() < CorruptionScaler.scaleChance(level, PelvoVioConfig.portalAnomalyChance()) && !hasNearbyGate(level, player.m_20183_())) {
            spawnGateNearPlayer(level, player, random);
        }

        if (CorruptionScaler.lateStage(level)
            && random.m_188500_() < CorruptionScaler.scaleChance(level, PelvoVioConfig.timeSkipChance())) {
            // The jump only happens in CorruptionScaler.lateStage and adds at least 1200 plus a
            // random term to the current time.
            long newTime = level.m_46468_() + 1200L + random.m_188503_(3800);
            level.m_8615_(newTime);
            player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0, false, false, false));
        }

        // Thunder and the night lock each need a minimum intensity (1.8 and 1.5) on top of their
        // scaled chance, so below 1.5 neither can fire.
        if (intensity > 1.8 && random.m_188500_() < CorruptionScaler.scaleChance(level, PelvoVioConfig.thunderChance())) {
            level.m_8606_(0, 160 + random.m_188503_(240), true, true);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12090_, SoundSource.WEATHER, 2.2F, 0.55F + random.m_188501_() * 0.25F);
        }

        if (intensity > 1.5 && random.m_188500_() < CorruptionScaler.scaleChance(level, PelvoVioConfig.nightLockChance())) {
            // A 3600 duration is above the 200 floor in forceNightLock, so both the deadline and
            // the m_8606_ duration use 3600.
            forceNightLock(level, 3600L);
            player.m_213846_(Component.m_237113_("[WARNING] daylight rejected"));
        }

        if (CorruptionScaler.elapsedDays(level) >= 10) {
            // The intensity factor is capped at 2.5, so the minimize chance peaks at 0.006 × 2.5 =
            // 0.015 per roll and the panic chance at 0.0045 × 2.5 = 0.01125.
            if (random.m_188500_() < 0.006 * Math.min(2.5, intensity)) {
                NetworkHandler.sendEffect(player, ClientEffectPacket.Effect.MINIMIZE_WINDOW);
            }
            if (random.m_188500_() < 0.0045 * Math.min(2.5, intensity)) {
                NetworkHandler.sendEffect(player, ClientEffectPacket.Effect.WINDOW_PANIC);
            }
        }
    }

    @SubscribeEvent
    public void onLevelTick(TickEvent.LevelTickEvent event) {
        // The cast below relies on every level that passes this check being a ServerLevel.
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) {
            return;
        }

        ServerLevel level = (ServerLevel) event.level;
        // computeIfAbsent gives each ticked level an entry even when it has no gates. Removal goes
        // through the iterator so the map is not modified during iteration.
        Iterator<Map.Entry<BlockPos, Long>> iterator = temporaryGates.computeIfAbsent(level.m_46472_(), key -> new HashMap<>()).entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<BlockPos, Long> entry = iterator.next();
            if (level.m_46467_() >= entry.getValue()) {
                // The block is cleared only if the stored position still holds the gate, so
                // anything placed there since is left alone, but the entry is dropped either way.
                if (level.m_8055_(entry.getKey()).m_60713_(ModBlocks.INFINITY_STONE_GATE.get())) {
                    level.m_7731_(entry.getKey(), Blocks.f_50016_.m_49966_(), 3);
                }
                iterator.remove();
            }
        }

        Long forcedUntil = forcedNightUntil.get(level.m_46472_());
        if (forcedUntil != null) {
            // Before the deadline the time is reset every tick to 18000 into the current
            // 24000-tick day, e.g. 30500 becomes 24000 + 18000 = 42000. Once the deadline passes,
            // the entry is removed and the clock runs freely.
            if (level.m_46467_() < forcedUntil) {
                // Pin the clock to midnight of the current day
                level.m_8615_((level.m_46468_() / 24000L) * 24000L + 18000L);
            } else {
                forcedNightUntil.remove(level.m_46472_());
            }
        }
    }

    private boolean hasNearbyGate(ServerLevel level, BlockPos center) {
        // Scans a box 21 by 21 wide and 6 tall, from 2 below to 3 above the given position, and
        // returns at the first gate block.
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-10, -2, -10), center.m_7918_(10, 3, 10))) {
            if (level.m_8055_(pos).m_60713_(ModBlocks.INFINITY_STONE_GATE.get())) {
                return true;
            }
        }
        return false;
    }

    private void spawnGateNearPlayer(ServerLevel level, ServerPlayer player, RandomSource random) {
        // A random angle over a full turn and a distance from 3 up to, but not including, 10 give
        // an offset from the player, whose x and z are then floored.
        double angle = random.m_188500_() * 6.2831854820251465D;
        double distance = 3.0D + random.m_188500_() * 7.0D;
        int x = Mth.m_14107_(player.m_20185_() + Math.cos(angle) * distance);
        int z = Mth.m_14107_(player.m_20189_() + Math.sin(angle) * distance);
        // Takes the m_5452_ position for that column and then the block above it. If that block
        // fails m_247087_, nothing is placed or recorded.
        BlockPos pos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, player.m_20183_().m_123342_(), z)).m_7494_();
        if (!level.m_8055_(pos).m_247087_()) {
            return;
        }

        level.m_7731_(pos, ModBlocks.INFINITY_STONE_GATE.get().m_49966_(), 3);
        // Fill empty spots in the 3x3 layer below the gate
        for (BlockPos around : BlockPos.m_121940_(pos.m_7918_(-1, -1, -1), pos.m_7918_(1, -1, 1))) {
            // Only blocks passing m_60795_ are filled, so existing ground stays. These filler
            // blocks are never recorded, so they remain after the gate expires.
            if (level.m_8055_(around).m_60795_()) {
                level.m_7731_(around, Blocks.f_50069_.m_49966_(), 3);
            }
        }

        // The expiry is the current m_46467_ plus 260 and a random term, and onLevelTick compares
        // it against that same clock.
        temporaryGates.computeIfAbsent(level.m_46472_(), key -> new HashMap<>()).put(pos.m_7949_(), level.m_46467_() + 260L + random.m_188503_(180));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 60, 0, false, false, false));
        level.m_5594_(null, pos, SoundEvents.f_12377_.m_203334_(), SoundSource.BLOCKS, 0.7F, 0.55F + random.m_188501_() * 0.2F);
    }
}
