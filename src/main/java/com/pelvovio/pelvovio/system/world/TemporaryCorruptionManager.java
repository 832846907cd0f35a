/*
 * Temporarily swaps blocks in a level and puts them back later. The public entry points each roll
 * against a configured chance or pick a player, then route changes through schedule, which writes
 * the replacement and records the first original state and a restore tick per dimension. Forge
 * delivers level ticks to onLevelTick, which in the end phase restores due entries whose positions
 * pass the load check. Every 6000 ticks per dimension it also starts a texture decay around a
 * randomly chosen eligible player. The door change is written directly and is not recorded for
 * restore.
 */
package com.pelvovio.pelvovio.system.world;

import com.pelvovio.pelvovio.config.PelvoVioConfig;
import com.pelvovio.pelvovio.network.ClientEffectPacket;
import com.pelvovio.pelvovio.network.NetworkHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractCandleBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class TemporaryCorruptionManager {
    public static final TemporaryCorruptionManager INSTANCE = new TemporaryCorruptionManager();
    /**
     * Game ticks between automatic texture decays per dimension: 20 × 60 × 5 = 6000, which is five
     * minutes at 20 ticks a second.
     */
    private static final long TEXTURE_DECAY_INTERVAL = 20L * 60L * 5L;
    /**
     * How long each decayed block keeps its placeholder, in ticks.
     */
    private static final long TEXTURE_DECAY_DURATION = 200L;

    /**
     * Per dimension, the positions currently replaced and what to write back; keys must be
     * immutable because they are hashed.
     */
    private final Map<ResourceKey<Level>, Map<BlockPos, ScheduledRestore>> pendingRestores = new HashMap<>();
    /**
     * Per dimension, the game time at which the next automatic decay fires; filled lazily by
     * tickTextureDecay.
     */
    private final Map<ResourceKey<Level>, Long> nextTextureDecayTick = new HashMap<>();

    private TemporaryCorruptionManager() {}

    /**
     * Runs a decay now on the given player, skipping the eligibility filter, and pushes that
     * dimension's automatic timer 6000 ticks past the current time so a natural decay does not
     * follow right after.
     */
    public void forceTextureCollapse(ServerLevel level, ServerPlayer player) {
        startTextureDecay(level, player);
        nextTextureDecayTick.put(level.m_46472_(), level.m_46467_() + TEXTURE_DECAY_INTERVAL);
    }

    public void corruptAround(ServerLevel level, BlockPos center, RandomSource random) {
        // Continues only when the roll is at or below the configured chance: with a chance of 0.2,
        // rolls from 0.0 to 0.2 continue and the rest return.
        if (random.m_188500_() > PelvoVioConfig.blockCorruptionChance()) {
            return;
        }

        // Four independent samples in a 9×3×9 box (x and z offsets -4..4, y -1..1); a position can
        // be drawn twice, and schedule then keeps its first original.
        for (int i = 0; i < 4; i++) {
            BlockPos pos = center.m_7918_(random.m_188503_(9) - 4, random.m_188503_(3) - 1, random.m_188503_(9) - 4);
            BlockState state = level.m_8055_(pos);
            BlockState replacement = getCorruptedState(state, random, pos);
            if (replacement != null) {
                schedule(level, pos, state, replacement, 20 + random.m_188503_(20));
            }
        }
    }

    public void openNearbyDoor(ServerLevel level, BlockPos center, RandomSource random) {
        if (random.m_188500_() > PelvoVioConfig.doorEventChance()) {
            return;
        }

        // Scans the box from (-4,-1,-4) to (4,2,4) and changes at most one door: the first whose
        // boolean property is false.
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-4, -1, -4), center.m_7918_(4, 2, 4))) {
            BlockState state = level.m_8055_(pos);
            if (state.m_60734_() instanceof DoorBlock && state.m_61138_(DoorBlock.f_52727_) && !state.m_61143_(DoorBlock.f_52727_)) {
                // Written directly rather than through schedule, so tickRestores never reverts
                // this change.
                level.m_7731_(pos, state.m_61124_(DoorBlock.f_52727_, true), 3);
                break;
            }
        }
    }

    public void extinguishNearbyLight(ServerLevel level, BlockPos center, RandomSource random) {
        if (random.m_188500_() > PelvoVioConfig.torchExtinguishChance()) {
            return;
        }

        // Scans an 11×4×11 box and affects only the first qualifying light, checking each position
        // for a torch, then the candle property, then the campfire property.
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-5, -1, -5), center.m_7918_(5, 2, 5))) {
            BlockState state = level.m_8055_(pos);
            if (state.m_60734_() instanceof TorchBlock || state.m_60734_() instanceof WallTorchBlock) {
                // Torches are swapped out for 60 to 99 ticks; candles and campfires below keep
                // their block and only have the boolean set false, for 80 to 109 ticks.
                schedule(level, pos, state, Blocks.f_50016_.m_49966_(), 60 + random.m_188503_(40));
                break;
            }
            if (state.m_61138_(AbstractCandleBlock.f_151895_) && state.m_61143_(AbstractCandleBlock.f_151895_)) {
                schedule(level, pos, state, state.m_61124_(AbstractCandleBlock.f_151895_, false), 80 + random.m_188503_(30));
                break;
            }
            if (state.m_61138_(CampfireBlock.f_51227_) && state.m_61143_(CampfireBlock.f_51227_)) {
                schedule(level, pos, state, state.m_61124_(CampfireBlock.f_51227_, false), 80 + random.m_188503_(30));
                break;
            }
        }
    }

    /**
     * Every temporary change goes through here; pos is copied because callers may pass the reused
     * mutable positions of an area iteration, which would alter the map keys afterwards.
     */
    private void schedule(ServerLevel level, BlockPos pos, BlockState original, BlockState replacement, int durationTicks) {
        Map<BlockPos, ScheduledRestore> restores = pendingRestores.computeIfAbsent(level.m_46472_(), key -> new HashMap<>());
        BlockPos immutablePos = pos.m_7949_();
        // Keep the first recorded original so overlapping corruptions restore the real block
        restores.putIfAbsent(immutablePos, new ScheduledRestore(original, level.m_46467_() + durationTicks));
        // The replacement is written even when an entry already existed, and the earlier restore
        // tick is kept, so a second corruption does not lengthen the first.
        level.m_7731_(immutablePos, replacement, 3);
    }

    /**
     * Maps a state to its temporary replacement, or null to leave the position alone; the specific
     * block groups are tested before the general fallback, so they take precedence over it.
     */
    private BlockState getCorruptedState(BlockState state, RandomSource random, BlockPos pos) {
        if (state.m_60795_()) {
            return null;
        }
        // Each random branch picks one of two replacements with even odds.
        if (state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50546_) || state.m_60713_(Blocks.f_50599_)) {
            return random.m_188499_() ? Blocks.f_50134_.m_49966_() : Blocks.f_50136_.m_49966_();
        }
        if (state.m_60713_(Blocks.f_50069_) || state.m_60713_(Blocks.f_50652_) || state.m_60713_(Blocks.f_50334_) || state.m_60713_(Blocks.f_50228_) || state.m_60713_(Blocks.f_50122_)) {
            return missingTexturePlaceholder(pos);
        }
        if (state.m_60713_(Blocks.f_50705_) || state.m_60713_(Blocks.f_50741_) || state.m_60713_(Blocks.f_50742_) || state.m_60713_(Blocks.f_50743_)) {
            return random.m_188499_() ? Blocks.f_50197_.m_49966_() : Blocks.f_50655_.m_49966_();
        }
        // Fallback for any other state that passes both checks, the same test startTextureDecay
        // uses when it chooses a block.
        if (state.m_60815_() && !state.m_155947_()) {
            return random.m_188499_() ? Blocks.f_50330_.m_49966_() : Blocks.f_152550_.m_49966_();
        }
        return null;
    }

    // Checkerboard pattern mimicking a missing texture
    private BlockState missingTexturePlaceholder(BlockPos pos) {
        // The parity of x+y+z picks between two blocks: (1,2,3) sums to 6 and gets the first,
        // (1,2,4) gets the second. Using & 1 instead of % 2 keeps negative sums right, since -3 &
        // 1 is 1.
        return ((pos.m_123341_() + pos.m_123342_() + pos.m_123343_()) & 1) == 0 ? Blocks.f_50544_.m_49966_() : Blocks.f_50505_.m_49966_();
    }

    @SubscribeEvent
    public void onLevelTick(TickEvent.LevelTickEvent event) {
        // Works once per tick, in the end phase, and skips levels that fail the second check; the
        // cast below depends on that check.
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) {
            return;
        }

        ServerLevel level = (ServerLevel) event.level;
        // Restores run first, so entries due this tick are gone before a new decay can schedule
        // over the same positions.
        tickRestores(level);
        tickTextureDecay(level);
    }

    private void tickRestores(ServerLevel level) {
        Map<BlockPos, ScheduledRestore> restores = pendingRestores.get(level.m_46472_());
        if (restores == null || restores.isEmpty()) {
            return;
        }

        Iterator<Map.Entry<BlockPos, ScheduledRestore>> iterator = restores.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<BlockPos, ScheduledRestore> entry = iterator.next();
            if (level.m_46467_() < entry.getValue().restoreAtTick()) {
                continue;
            }
            // Due entries whose position fails the load check stay in the map and are retried
            // every tick, so a restore can run late but is not dropped.
            if (level.m_46749_(entry.getKey())) {
                level.m_7731_(entry.getKey(), entry.getValue().originalState(), 3);
                // Removing through the iterator avoids a concurrent modification of the map being
                // walked.
                iterator.remove();
            }
        }
    }

    private void tickTextureDecay(ServerLevel level) {
        long gameTime = level.m_46467_();
        // The first tick seen for a dimension only arms the timer: first seen at tick 1000, the
        // decay fires at 7000 and the next at 13000.
        long nextTick = nextTextureDecayTick.computeIfAbsent(level.m_46472_(), key -> gameTime + TEXTURE_DECAY_INTERVAL);
        if (gameTime < nextTick) {
            return;
        }

        nextTextureDecayTick.put(level.m_46472_(), gameTime + TEXTURE_DECAY_INTERVAL);
        startTextureDecay(level, null);
    }

    private void startTextureDecay(ServerLevel level, ServerPlayer forcedPlayer) {
        // Players failing either of two status checks are not candidates; a forced player skips
        // this filter.
        List<ServerPlayer> candidates = level.m_6907_().stream()
            .filter(player -> !player.m_7500_() && !player.m_5833_())
            .toList();
        if (forcedPlayer == null && candidates.isEmpty()) {
            return;
        }

        // The level's own random source makes this pick and does all the sampling below.
        ServerPlayer player = forcedPlayer != null ? forcedPlayer : candidates.get(level.f_46441_.m_188503_(candidates.size()));
        List<BlockPos> matchingBlocks = new ArrayList<>();
        BlockState chosenState = null;
        int radius = PelvoVioConfig.textureCollapseRadius();

        // Up to 20 random samples within radius horizontally and 3 vertically; the first state
        // that passes the checks sets the block type, and if none passes, no decay happens and no
        // message is sent.
        for (int attempt = 0; attempt < 20 && chosenState == null; attempt++) {
            BlockPos pos = player.m_20183_().m_7918_(level.f_46441_.m_188503_(radius * 2 + 1) - radius, level.f_46441_.m_188503_(7) - 3, level.f_46441_.m_188503_(radius * 2 + 1) - radius);
            BlockState state = level.m_8055_(pos);
            if (!state.m_60795_() && state.m_60815_() && !state.m_155947_()) {
                chosenState = state;
            }
        }

        if (chosenState == null) {
            return;
        }

        // Collects every position of the chosen block type, in any state, in the (2r+1)×7×(2r+1)
        // box; with radius 8 that is 17×7×17 = 2023 checks in one tick.
        for (BlockPos pos : BlockPos.m_121940_(player.m_20183_().m_7918_(-radius, -3, -radius), player.m_20183_().m_7918_(radius, 3, radius))) {
            BlockPos immutable = pos.m_7949_();
            BlockState state = level.m_8055_(immutable);
            if (state.m_60713_(chosenState.m_60734_())) {
                matchingBlocks.add(immutable);
            }
        }

        if (matchingBlocks.isEmpty()) {
            // Falls back to the position below the player.
            matchingBlocks.add(player.m_20183_().m_7495_());
        }

        // The warning and the client effect go out before any block changes.
        player.m_213846_(Component.m_237113_("[WARNING] texture lost: " + chosenState.m_60734_().m_49954_().getString()));
        NetworkHandler.sendEffect(player, ClientEffectPacket.Effect.TEXTURE_LOSS);

        for (BlockPos pos : matchingBlocks) {
            BlockState originalState = level.m_8055_(pos);
            if (!originalState.m_60795_()) {
                // Each placeholder lasts 200 ticks, then tickRestores writes the recorded original
                // back.
                schedule(level, pos, originalState, missingTexturePlaceholder(pos), (int) TEXTURE_DECAY_DURATION);
            }
        }
    }

    /**
     * The state to write back, and the game time at or after which it is due.
     */
    private record ScheduledRestore(BlockState originalState, long restoreAtTick) {}
}
