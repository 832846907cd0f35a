/*
 * Runs a server-side haunting check for each player. On login it grants the root advancement. On
 * every 40th tick of a player who is neither creative nor spectator, it grants advancements based
 * on the day count and, from day 5 of CorruptionScaler's count, rolls separate chances to spawn a
 * Cave Seeker, Corrupted Steve or Herobrine near that player. Each spawn method asks a position
 * finder for a spot near the player, creates the entity through ModEntities, sets it as a
 * transient haunt on that player and adds it to the level. Monsters already nearby then drive
 * TemporaryCorruptionManager effects around themselves. INSTANCE holds no fields, so all state
 * lives in the level, the player and the spawned entities.
 */
package com.pelvovio.pelvovio.system.world;

import com.pelvovio.pelvovio.config.PelvoVioConfig;
import com.pelvovio.pelvovio.entity.CaveSeekerEntity;
import com.pelvovio.pelvovio.entity.CorruptedSteveEntity;
import com.pelvovio.pelvovio.entity.HerobrineEntity;
import com.pelvovio.pelvovio.registry.ModEntities;
import com.pelvovio.pelvovio.system.AdvancementHelper;
import com.pelvovio.pelvovio.system.CorruptionScaler;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class HorrorEventManager {
    /**
     * The private constructor makes this the only instance.
     */
    public static final HorrorEventManager INSTANCE = new HorrorEventManager();

    private HorrorEventManager() {
    }

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            AdvancementHelper.grant(player, "root");
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Work happens only in the END phase, only while the level's f_46443_ flag is false, and
        // only for a ServerPlayer; anything else returns at once.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_ || !(event.player instanceof ServerPlayer player)) {
            return;
        }
        ServerLevel level = player.m_284548_();
        // Haunting checks run every 40 ticks and skip creative and spectator players
        if (player.f_19797_ % 40 != 0 || player.m_7500_() || player.m_5833_()) {
            return;
        }
        AdvancementHelper.grant(player, "root");
        // The eighth-night grant comes before the day-5 gate, so it does not depend on any of the
        // spawn rolls below.
        if (CorruptionScaler.elapsedDays(level) >= 8) {
            AdvancementHelper.grant(player, "the_eighth_night");
        }
        // Below day 5 the check ends here; from day 5 on, every check reaches the rolls below.
        if (CorruptionScaler.elapsedDays(level) < 5) {
            return;
        }

        RandomSource random = level.f_46441_;
        // The three scans grow the player's box by 34, 20 and 30 through m_82400_. Their sizes
        // gate spawning, and their members are the monsters that drive the effects further down.
        List<CaveSeekerEntity> nearbySeekers = level.m_45976_(CaveSeekerEntity.class, player.m_20191_().m_82400_(34.0));
        List<HerobrineEntity> nearbyHerobrines = level.m_45976_(HerobrineEntity.class, player.m_20191_().m_82400_(20.0));
        List<CorruptedSteveEntity> nearbyCorruptedSteves = level.m_45976_(CorruptedSteveEntity.class, player.m_20191_().m_82400_(30.0));
        // When m_46462_ holds, the configured night chance is used as is; otherwise the day chance
        // is cut to 55%, e.g. a day chance of 0.1 becomes 0.055 before scaleChance adjusts it.
        double spawnChance = CorruptionScaler.scaleChance(level, level.m_46462_() ? PelvoVioConfig.nightSpawnChance() : PelvoVioConfig.daySpawnChance() * 0.55);
        // The cap grows by one every five days and stops at 3: days 5 to 9 give 1 + 1 = 2, and day
        // 10 on gives 1 + 2 = 3 or more, capped at 3.
        int maxSeekers = Math.min(3, 1 + CorruptionScaler.elapsedDays(level) / 5);

        // The checks short-circuit, so a random number is drawn only when the player passes
        // isDeepUnderground and fewer than maxSeekers are within the 34-block scan.
        if (isDeepUnderground(level, player) && nearbySeekers.size() < maxSeekers && random.m_188500_() < spawnChance) {
            spawnCaveSeeker(level, player, random);
        }
        // Needs m_46462_, no Corrupted Steve within 30 blocks, and a roll under the scaled value
        // of 42% of the night chance.
        if (level.m_46462_() && nearbyCorruptedSteves.isEmpty() && random.m_188500_() < CorruptionScaler.scaleChance(level, PelvoVioConfig.nightSpawnChance() * 0.42)) {
            spawnCorruptedSteve(level, player, random);
        }
        // nearbyHerobrines was filled before any spawn in this check, so a corner spawn here does
        // not block the warning roll below.
        if (nearbyHerobrines.isEmpty() && isDarkForHerobrine(level, player) && random.m_188500_() < CorruptionScaler.scaleChance(level, PelvoVioConfig.nightSpawnChance() * 0.36)) {
            spawnHerobrineInCorner(level, player, random);
        }
        // The warning uses a flat 0.018 base instead of a configured chance, still passed through
        // scaleChance.
        if (nearbyHerobrines.isEmpty() && isDarkForHerobrine(level, player) && random.m_188500_() < CorruptionScaler.scaleChance(level, 0.018)) {
            sendLookBehindWarning(level, player, random);
        }
        // A random seeker in range becomes the focus, and light, door and block corruption happen
        // around it rather than around the player.
        if (!nearbySeekers.isEmpty()) {
            CaveSeekerEntity focus = nearbySeekers.get(random.m_188503_(nearbySeekers.size()));
            TemporaryCorruptionManager.INSTANCE.extinguishNearbyLight(level, focus.m_20183_(), random);
            TemporaryCorruptionManager.INSTANCE.openNearbyDoor(level, focus.m_20183_(), random);
            TemporaryCorruptionManager.INSTANCE.corruptAround(level, focus.m_20183_(), random);
            // The scaled freeze roll adds two effects lasting 34 and 60 ticks, with amplifiers 5
            // and 0; all three flags are false, so they are not ambient and show no particles or
            // icon.
            if (random.m_188500_() < CorruptionScaler.scaleChance(level, PelvoVioConfig.freezeChance())) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 34, 5, false, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 0, false, false, false));
            }
        }
        // These fixed chances, 8% for Herobrine and 11% for Corrupted Steve, are not scaled, and
        // act only around the first entity in each list.
        if (!nearbyHerobrines.isEmpty() && random.m_188500_() < 0.08) {
            TemporaryCorruptionManager.INSTANCE.extinguishNearbyLight(level, nearbyHerobrines.get(0).m_20183_(), random);
        }
        if (!nearbyCorruptedSteves.isEmpty() && random.m_188500_() < 0.11) {
            TemporaryCorruptionManager.INSTANCE.extinguishNearbyLight(level, nearbyCorruptedSteves.get(0).m_20183_(), random);
        }
    }

    /**
     * Returns with no effect when positionInMine misses all 20 tries or the entity cannot be
     * created; the cave_seeker grant is reached only after m_7967_.
     */
    private void spawnCaveSeeker(ServerLevel level, ServerPlayer player, RandomSource random) {
        BlockPos spawnPos = positionInMine(level, player, random);
        if (spawnPos == null) {
            return;
        }

        CaveSeekerEntity entity = ModEntities.CAVE_SEEKER.get().m_20615_(level);
        if (entity == null) {
            return;
        }
        // Adding 0.5 to x and z centres the entity on the block; it stands at the block's y and
        // faces a random yaw.
        entity.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, random.m_188501_() * 360.0F, 0.0F);
        entity.setHauntingPlayer(player);
        entity.setTransientHaunt(true);
        entity.playSpawnCue();
        level.m_7967_(entity);
        AdvancementHelper.grant(player, "cave_seeker");
    }

    /**
     * Both must hold: the block's y is 58 or less, and m_45527_ is false there.
     */
    private boolean isDeepUnderground(ServerLevel level, ServerPlayer player) {
        BlockPos pos = player.m_20183_();
        return pos.m_123342_() <= 58 && !level.m_45527_(pos);
    }

    private boolean isDarkForHerobrine(ServerLevel level, ServerPlayer player) {
        BlockPos pos = player.m_20183_();
        // Any one of the three is enough: m_45527_ false, m_46803_ at most 4, or m_46462_ true.
        return !level.m_45527_(pos) || level.m_46803_(pos) <= 4 || level.m_46462_();
    }

    /**
     * Public, so other code can force a corner spawn. The yaw is the player's plus 180, and
     * nothing happens when positionInDarkCorner misses all 24 tries.
     */
    public void spawnHerobrineInCorner(ServerLevel level, ServerPlayer player, RandomSource random) {
        BlockPos spawnPos = positionInDarkCorner(level, player, random);
        if (spawnPos == null) {
            return;
        }

        HerobrineEntity entity = ModEntities.HEROBRINE.get().m_20615_(level);
        if (entity == null) {
            return;
        }
        entity.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, player.m_146908_() + 180.0F, 0.0F);
        entity.setHauntingPlayer(player);
        entity.setTransientHaunt(true);
        level.m_7967_(entity);
    }

    /**
     * Tries the fixed spot behind the player first, then a dark corner. It keeps the player's own
     * yaw, and returns true only after m_7967_ is reached, which sendLookBehindWarning uses to
     * decide whether to put out light.
     */
    public boolean spawnHerobrineBehind(ServerLevel level, ServerPlayer player) {
        BlockPos spawnPos = positionBehindPlayer(level, player);
        if (spawnPos == null) {
            return false;
        }
        HerobrineEntity entity = ModEntities.HEROBRINE.get().m_20615_(level);
        if (entity == null) {
            return false;
        }
        entity.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, player.m_146908_(), 0.0F);
        entity.setHauntingPlayer(player);
        entity.setTransientHaunt(true);
        level.m_7967_(entity);
        return true;
    }

    /**
     * Places the entity on a surface spot from positionForNightHaunt, turned 180 from the player's
     * yaw; returns false when no spot is found or no entity is made.
     */
    public boolean spawnCorruptedSteve(ServerLevel level, ServerPlayer player, RandomSource random) {
        BlockPos spawnPos = positionForNightHaunt(level, player, random);
        if (spawnPos == null) {
            return false;
        }
        CorruptedSteveEntity entity = ModEntities.CORRUPTED_STEVE.get().m_20615_(level);
        if (entity == null) {
            return false;
        }
        entity.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, player.m_146908_() + 180.0F, 0.0F);
        entity.setHauntingPlayer(player);
        entity.setTransientHaunt(true);
        level.m_7967_(entity);
        return true;
    }

    /**
     * The chat line is sent even when the spawn fails; light near the player is put out only when
     * spawnHerobrineBehind returns true.
     */
    public void sendLookBehindWarning(ServerLevel level, ServerPlayer player, RandomSource random) {
        player.m_213846_(Component.m_237113_("DON'T LOOK BEHIND YOU"));
        if (spawnHerobrineBehind(level, player)) {
            TemporaryCorruptionManager.INSTANCE.extinguishNearbyLight(level, player.m_20183_(), random);
        }
    }

    private BlockPos positionInMine(ServerLevel level, ServerPlayer player, RandomSource random) {
        BlockPos base = player.m_20183_();
        for (int attempt = 0; attempt < 20; attempt++) {
            int x = base.m_123341_() + Mth.m_216271_(random, -14, 14);
            // m_14045_ keeps y between m_141937_ + 2 and 56. For example, a player at y 58 with an
            // offset of +4 gives 62, which becomes 56, so spots stay under the 58 cutoff of
            // isDeepUnderground.
            int y = Mth.m_14045_(base.m_123342_() + Mth.m_216271_(random, -6, 4), level.m_141937_() + 2, 56);
            int z = base.m_123343_() + Mth.m_216271_(random, -14, 14);
            BlockPos candidate = new BlockPos(x, y, z);
            BlockState feet = level.m_8055_(candidate);
            BlockState head = level.m_8055_(candidate.m_7494_());
            BlockState floor = level.m_8055_(candidate.m_7495_());
            // A spot is accepted when feet and head pass m_60795_, the floor passes m_60804_ and
            // m_45527_ is false; after 20 misses the method returns null.
            if (feet.m_60795_()
                    && head.m_60795_()
                    && floor.m_60804_(level, candidate.m_7495_())
                    && !level.m_45527_(candidate)) {
                return candidate;
            }
        }
        return null;
    }

    private BlockPos positionInDarkCorner(ServerLevel level, ServerPlayer player, RandomSource random) {
        BlockPos base = player.m_20183_();
        for (int attempt = 0; attempt < 24; attempt++) {
            int x = base.m_123341_() + Mth.m_216271_(random, -8, 8);
            // Offsets reach 8 blocks sideways and 2 up or down, and y stays 2 blocks inside
            // m_141937_ and m_151558_.
            int y = Mth.m_14045_(base.m_123342_() + Mth.m_216271_(random, -2, 2), level.m_141937_() + 2, level.m_151558_() - 2);
            int z = base.m_123343_() + Mth.m_216271_(random, -8, 8);
            BlockPos candidate = new BlockPos(x, y, z);
            // Skips any spot whose feet or head fail m_60795_, whose m_46803_ is above 3, or where
            // m_45527_ is true.
            if (!level.m_8055_(candidate).m_60795_()
                    || !level.m_8055_(candidate.m_7494_()).m_60795_()
                    || level.m_46803_(candidate) > 3
                    || level.m_45527_(candidate)) {
                continue;
            }

            // A corner needs at least two occluding neighbours around the spot
            int solidSides = 0;
            if (level.m_8055_(candidate.m_122012_()).m_60815_()) solidSides++;
            if (level.m_8055_(candidate.m_122019_()).m_60815_()) solidSides++;
            if (level.m_8055_(candidate.m_122029_()).m_60815_()) solidSides++;
            if (level.m_8055_(candidate.m_122024_()).m_60815_()) solidSides++;
            // Each of the four neighbours checked above adds one. Two or more, plus a floor
            // passing m_60804_, accepts the spot; otherwise the loop tries again.
            if (solidSides >= 2 && level.m_8055_(candidate.m_7495_()).m_60804_(level, candidate.m_7495_())) {
                return candidate;
            }
        }
        return null;
    }

    private BlockPos positionBehindPlayer(ServerLevel level, ServerPlayer player) {
        // Yaw plus 180 in radians, with -sin and cos scaled by 4, gives a point four blocks away;
        // e.g. yaw 0 gives π, so dx is 0 and dz is -4.
        double radians = Math.toRadians(player.m_146908_() + 180.0F);
        double dx = -Math.sin(radians) * 4.0;
        double dz = Math.cos(radians) * 4.0;
        // This single spot is checked at the player's y; if it fails, the level's own f_46441_
        // random feeds the corner search.
        BlockPos candidate = BlockPos.m_274561_(player.m_20185_() + dx, player.m_20186_(), player.m_20189_() + dz);
        if (level.m_8055_(candidate).m_60795_()
                && level.m_8055_(candidate.m_7494_()).m_60795_()
                && level.m_8055_(candidate.m_7495_()).m_60804_(level, candidate.m_7495_())) {
            return candidate;
        }
        return positionInDarkCorner(level, player, level.f_46441_);
    }

    private BlockPos positionForNightHaunt(ServerLevel level, ServerPlayer player, RandomSource random) {
        BlockPos base = player.m_20183_();
        for (int attempt = 0; attempt < 24; attempt++) {
            int x = base.m_123341_() + Mth.m_216271_(random, -14, 14);
            int z = base.m_123343_() + Mth.m_216271_(random, -14, 14);
            // y comes from the MOTION_BLOCKING_NO_LEAVES heightmap for the chosen column, so each
            // try within 14 blocks sits on that surface; null means all 24 tries failed.
            int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            BlockPos candidate = new BlockPos(x, y, z);
            if (level.m_8055_(candidate).m_60795_()
                    && level.m_8055_(candidate.m_7494_()).m_60795_()
                    && level.m_8055_(candidate.m_7495_()).m_60804_(level, candidate.m_7495_())) {
                return candidate;
            }
        }
        return null;
    }
}
