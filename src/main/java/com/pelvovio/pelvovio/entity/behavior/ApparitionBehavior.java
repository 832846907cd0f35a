/*
 * Drives one haunt entity from its HauntProfile. Each tick it works out a lifetime once, then
 * finds or keeps a target player. After that the entity either stays behind the player, or stands
 * off and vanishes when stared at, or switches into timed chase bursts. Lifetime, chase chance and
 * chase speed all scale with CorruptionScaler.intensity of the entity's ServerLevel. The counters
 * belong to the instance, so each entity needs its own ApparitionBehavior.
 */
package com.pelvovio.pelvovio.entity.behavior;

import com.pelvovio.pelvovio.entity.AbstractHauntEntity;
import com.pelvovio.pelvovio.system.CorruptionScaler;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public final class ApparitionBehavior {
    private final HauntProfile profile;
    /**
     * A value of 0 means the lifetime has not been computed yet, and it is computed on the first
     * server-side tick.
     */
    private int lifetimeTicks;
    /**
     * Remaining chase ticks. While this is above 0, the entity targets the player and paths toward
     * them.
     */
    private int aggressionTicks;
    private int ageTicks;
    /**
     * Makes sure the spawn cue plays at most once.
     */
    private boolean spawnedCue;

    public ApparitionBehavior(HauntProfile profile) {
        this.profile = profile;
    }

    public void tick(AbstractHauntEntity entity) {
        if (!(entity.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        RandomSource random = serverLevel.f_46441_;
        // Example: a base draw of 300 at intensity 2.0 has its factor capped at 1.85, giving
        // m_14107_(555.0) = 555. If the product is 0, lifetimeTicks stays 0 and is computed again
        // on the next tick.
        if (lifetimeTicks == 0) {
            double intensity = CorruptionScaler.intensity(serverLevel);
            lifetimeTicks = Mth.m_14107_(Mth.m_216271_(random, profile.minLifetimeTicks(), profile.maxLifetimeTicks()) * Math.min(1.85D, intensity));
        }
        ageTicks++;

        // The lifetime check runs before the player search, so a transient entity expires on time
        // even when it has a target.
        if (entity.isTransientHaunt() && ageTicks > lifetimeTicks) {
            entity.vanish();
            return;
        }

        Player player = entity.getHauntingPlayer();
        if (player == null || !player.m_6084_()) {
            // Searches with 96.0, wider than HerobrineEntity's 20.0, and stores the result so
            // later ticks reuse it while m_6084_ holds.
            player = serverLevel.m_45930_(entity, 96.0D);
            if (player != null) {
                entity.setHauntingPlayer(player);
            }
        }
        if (player == null) {
            // Unlike the other exits, this one calls m_146870_ directly rather than
            // entity.vanish().
            if (entity.isTransientHaunt() && ageTicks > 200) {
                entity.m_146870_();
            }
            return;
        }

        entity.m_21563_().m_24960_(player, 40.0F, 40.0F);
        double distanceSqr = entity.m_20280_(player);

        // Behind-only profiles vanish only when distanceSqr is below 10 and the 0.95 threshold
        // passes. Other profiles with vanishWhenSeen wait past 20 ticks and use the higher
        // threshold of 0.9825.
        if (profile.behindOnly()) {
            keepBehindPlayer(entity, player, random);
            if (distanceSqr < 10.0D && isDirectlyObserved(player, entity, 0.95D)) {
                entity.vanish();
                return;
            }
        } else if (profile.vanishWhenSeen() && ageTicks > 20 && isDirectlyObserved(player, entity, 0.9825D)) {
            entity.vanish();
            return;
        }

        // The no-player path returns before this point, so the cue is skipped for good if no
        // player is found within the first 5 ticks.
        if (!spawnedCue && ageTicks <= 5) {
            spawnedCue = true;
            entity.playSpawnCue();
            serverLevel.m_5594_(null, entity.m_20183_(), SoundEvents.f_12374_, SoundSource.HOSTILE, 0.35F, 0.55F + random.m_188501_() * 0.1F);
        }

        double intensity = CorruptionScaler.intensity(serverLevel);
        // Example: an aggressionChance of 0.02 at intensity 1.5 gives a threshold of 0.03 per
        // tick, with a cap of 0.9. A burst then lasts m_216271_ between 35 and maxAggressionTicks.
        if (aggressionTicks <= 0 && ageTicks > 30 && random.m_188500_() < Math.min(0.9D, profile.aggressionChance() * intensity)) {
            aggressionTicks = Mth.m_216271_(random, 35, profile.maxAggressionTicks());
        }

        if (aggressionTicks > 0) {
            aggressionTicks--;
            entity.m_6710_(player);
            // Example: moveSpeed 0.3 at intensity 2.0 gives 0.3 + 0.18 + 0.07 = 0.55. The
            // intensity part is capped at 0.2 but has no lower bound, so an intensity below 1
            // reduces the speed.
            entity.m_21573_().m_5624_(player, profile.moveSpeed() + 0.18D + Math.min(0.2D, (intensity - 1.0D) * 0.07D));
        } else {
            entity.m_6710_(null);
            if (!profile.behindOnly()) {
                // Example: a stareDistance of 6 gives a stareSqr of 36. Beyond that, the entity
                // paths to a point built from the player's position and an offset scaled by 4.0.
                // Within it, m_26573_ is called instead.
                double stareSqr = profile.stareDistance() * profile.stareDistance();
                if (distanceSqr > stareSqr) {
                    Vec3 offset = player.m_20182_().m_82546_(entity.m_20182_()).m_82541_().m_82490_(4.0D);
                    Vec3 destination = player.m_20182_().m_82546_(offset);
                    entity.m_21573_().m_26519_(destination.f_82479_, destination.f_82480_, destination.f_82481_, profile.moveSpeed());
                } else {
                    entity.m_21573_().m_26573_();
                }
            }
            // Outside a burst, a transient entity past 40 ticks with distanceSqr above 18 has a
            // 0.045 chance per tick to vanish.
            if (entity.isTransientHaunt() && ageTicks > 40 && distanceSqr > 18.0D && random.m_188500_() < 0.045D) {
                entity.vanish();
            }
        }
    }

    private void keepBehindPlayer(AbstractHauntEntity entity, Player player, RandomSource random) {
        Vec3 behind = player.m_20182_().m_82546_(player.m_20154_().m_82541_().m_82490_(2.6D));
        Vec3 destination = behind.m_82520_((random.m_188500_() - 0.5D) * 0.8D, 0.0D, (random.m_188500_() - 0.5D) * 0.8D);
        // The entity is moved with m_7678_ on every 15th f_19797_ value or when m_20238_ to the
        // destination exceeds 6.0, and otherwise it paths there. A move centers x and z on the
        // block and never places the entity below the player's m_20186_.
        if (entity.f_19797_ % 15 == 0 || entity.m_20238_(destination) > 6.0D) {
            BlockPos pos = BlockPos.m_274446_(destination);
            entity.m_7678_(pos.m_123341_() + 0.5D, Math.max(player.m_20186_(), pos.m_123342_()), pos.m_123343_() + 0.5D, player.m_146908_(), 0.0F);
        } else {
            entity.m_21573_().m_26519_(destination.f_82479_, destination.f_82480_, destination.f_82481_, profile.moveSpeed());
        }
    }

    /**
     * A larger threshold makes this test pass less often, and m_142582_ must hold as well.
     */
    private boolean isDirectlyObserved(Player player, AbstractHauntEntity entity, double threshold) {
        Vec3 look = player.m_20252_(1.0F).m_82541_();
        Vec3 toEntity = entity.m_146892_().m_82546_(player.m_146892_()).m_82541_();
        double dot = look.m_82526_(toEntity);
        return dot > threshold && player.m_142582_(entity);
    }
}
