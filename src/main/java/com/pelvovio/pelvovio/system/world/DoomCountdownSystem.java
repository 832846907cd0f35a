/*
 * Runs a per-player countdown that ends by spawning a hunter entity near the player. The player
 * tick handler starts a countdown at random from day 8 onward, or forceCountdown starts one
 * directly. remainingSeconds holds the seconds left for each player UUID. Every 20 ticks
 * tickCountdown lowers the count and plays audio that rises in pitch. At zero, playExecution
 * spawns a CaveSeekerEntity at spawnPosition, and its m_142582_ check decides whether the player
 * takes Float.MAX_VALUE damage or the entity vanishes.
 */
package com.pelvovio.pelvovio.system.world;

import com.pelvovio.pelvovio.config.PelvoVioConfig;
import com.pelvovio.pelvovio.entity.CaveSeekerEntity;
import com.pelvovio.pelvovio.network.ClientEffectPacket;
import com.pelvovio.pelvovio.network.NetworkHandler;
import com.pelvovio.pelvovio.registry.ModEntities;
import com.pelvovio.pelvovio.registry.ModSounds;
import com.pelvovio.pelvovio.system.AdvancementHelper;
import com.pelvovio.pelvovio.system.CorruptionScaler;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class DoomCountdownSystem {
    public static final DoomCountdownSystem INSTANCE = new DoomCountdownSystem();

    /**
     * An entry means a countdown is running. It is removed at zero or as soon as the player fails
     * the eligibility check in onPlayerTick.
     */
    private final Map<UUID, Integer> remainingSeconds = new HashMap<>();
    private final Map<UUID, UUID> activeHunters = new HashMap<>();

    private DoomCountdownSystem() {
    }

    /**
     * Starts a countdown, or restarts a running one by overwriting its seconds. It grants the
     * advancement on every call. The first decrement comes on the next tick where f_19797_ is a
     * multiple of 20.
     */
    public void forceCountdown(ServerPlayer player, int seconds) {
        remainingSeconds.put(player.m_20148_(), seconds);
        player.m_213846_(Component.m_237113_("HIDE. " + seconds).m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
        player.m_284548_().m_5594_(null, player.m_20183_(), SoundEvents.f_12355_.m_203334_(), SoundSource.HOSTILE, 1.4F, 0.55F);
        player.m_284548_().m_5594_(null, player.m_20183_(), ModSounds.COUNTDOWN_HUNT.get(), SoundSource.HOSTILE, 4.0F, 1.0F);
        NetworkHandler.sendEffect(player, ClientEffectPacket.Effect.COUNTDOWN_HUNT_START);
        AdvancementHelper.grant(player, "countdown");
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_ || !(event.player instanceof ServerPlayer player)) return;
        ServerLevel level = player.m_284548_();
        // A player for whom m_7500_ or m_5833_ is true, or m_6084_ is false, loses any running
        // countdown at once, so no execution follows.
        if (player.m_7500_() || player.m_5833_() || !player.m_6084_()) {
            remainingSeconds.remove(player.m_20148_());
            return;
        }

        // Every multiple of 200 is also a multiple of 20, so during a countdown this return comes
        // first and blocks the random start roll below.
        if (player.f_19797_ % 20 == 0) {
            Integer seconds = remainingSeconds.get(player.m_20148_());
            if (seconds != null) {
                tickCountdown(level, player, seconds);
                return;
            }
        }

        if (CorruptionScaler.elapsedDays(level) >= 8 && player.f_19797_ % 200 == 0) {
            RandomSource random = level.f_46441_;
            // The chance per 200-tick roll is 0.012 times intensity, capped at 0.18. For example,
            // intensity 2.0 gives 0.024, and any intensity of 15 or more gives 0.18.
            double chance = Math.min(0.18, 0.012 * CorruptionScaler.intensity(level));
            if (random.m_188500_() < chance) {
                forceCountdown(player, PelvoVioConfig.countdownSeconds());
            }
        }
    }

    private void tickCountdown(ServerLevel level, ServerPlayer player, int seconds) {
        // A start of N shows N-1 down to 1 and then executes. For example, a start of 3 shows 2
        // and 1, and the third step runs playExecution. A start of 1 or less executes on the first
        // step.
        int next = seconds - 1;
        if (next > 0) {
            remainingSeconds.put(player.m_20148_(), next);
            player.m_213846_(Component.m_237113_(String.valueOf(next)).m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
            playCountdownAudio(level, player, next);
            return;
        }

        remainingSeconds.remove(player.m_20148_());
        playExecution(level, player);
    }

    private void playCountdownAudio(ServerLevel level, ServerPlayer player, int secondsLeft) {
        // Pitch rises as time runs out: 60 seconds or more give 0.48, and 10 seconds give 0.48 +
        // 50 × 0.006 = 0.78. The second sound plays only in the last 10 seconds, its pitch falling
        // from 1.2 at 10 to 0.48 at 1.
        float pitch = 0.48F + (60 - Math.min(60, secondsLeft)) * 0.006F;
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_215766_, SoundSource.HOSTILE, 0.95F, pitch);
        if (secondsLeft <= 10) {
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12563_, SoundSource.HOSTILE, 0.7F, 0.4F + secondsLeft * 0.08F);
        }
    }

    private void playExecution(ServerLevel level, ServerPlayer player) {
        // If m_20615_ yields null, the code at the end applies the same damage with no entity
        // spawned.
        CaveSeekerEntity entity = ModEntities.CAVE_SEEKER.get().m_20615_(level);
        if (entity != null) {
            BlockPos spawnPos = spawnPosition(level, player);
            // Centres the entity on the block and turns it to the player's yaw plus 180, wrapped
            // by m_14177_.
            entity.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D, Mth.m_14177_(player.m_146908_() + 180.0F), 0.0F);
            entity.setHauntingPlayer(player);
            entity.setTransientHaunt(true);
            level.m_7967_(entity);
            activeHunters.put(player.m_20148_(), entity.m_20148_());

            // The outcome depends on m_142582_ against the player right after spawning. If it is
            // false, the entity vanishes and the player takes no damage.
            if (entity.m_142582_(player)) {
                player.m_213846_(Component.m_237113_("IT FOUND YOU").m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_12563_, SoundSource.HOSTILE, 1.75F, 0.35F);
                player.m_6469_(level.m_269111_().m_269425_(), Float.MAX_VALUE);
            } else {
                player.m_213846_(Component.m_237113_("IT PASSED YOU").m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
                entity.vanish();
            }
            return;
        }

        player.m_213846_(Component.m_237113_("IT ARRIVED").m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12563_, SoundSource.HOSTILE, 1.75F, 0.35F);
        player.m_6469_(level.m_269111_().m_269425_(), Float.MAX_VALUE);
    }

    private BlockPos spawnPosition(ServerLevel level, ServerPlayer player) {
        RandomSource random = level.f_46441_;
        // Tries up to 16 random offsets between -14 and 14 on x and z at the player's height. It
        // accepts the first spot where that block and the one above pass m_60795_ and the block
        // below passes m_60804_.
        for (int attempt = 0; attempt < 16; attempt++) {
            Vec3 offset = new Vec3(Mth.m_216271_(random, -14, 14), 0.0D, Mth.m_216271_(random, -14, 14));
            BlockPos feet = BlockPos.m_274446_(player.m_20182_().m_82549_(offset));
            BlockState floor = level.m_8055_(feet.m_7495_());
            if (level.m_8055_(feet).m_60795_() && level.m_8055_(feet.m_7494_()).m_60795_() && floor.m_60804_(level, feet.m_7495_())) {
                return feet;
            }
        }
        // No free two-block spot found; fall back to a fixed offset
        return player.m_20183_().m_7918_(4, 0, 4);
    }
}
