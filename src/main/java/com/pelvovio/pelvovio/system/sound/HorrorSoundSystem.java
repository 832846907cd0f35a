/*
 * Client-side singleton that picks ambient sound cues on each END client tick, based on nearby
 * CaveSeekerEntity and HerobrineEntity instances, the first seeker's rushing state and the level's
 * corruption intensity. Two fields persist across ticks: a shared cooldown that gates most cues,
 * and the previous seeker count, used to detect new arrivals. Branches are checked in a fixed
 * priority order, and every gated cue resets the cooldown. The two private helpers place sounds at
 * a randomized point around the player.
 */
package com.pelvovio.pelvovio.system.sound;

import com.pelvovio.pelvovio.entity.CaveSeekerEntity;
import com.pelvovio.pelvovio.entity.HerobrineEntity;
import com.pelvovio.pelvovio.system.CorruptionScaler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class HorrorSoundSystem {
    public static final HorrorSoundSystem INSTANCE = new HorrorSoundSystem();

    /**
     * Counts down by one each processed tick until it reaches 0. The Herobrine, seeker and
     * footstep cues each need it at 0; the arrival cue ignores it.
     */
    private int soundCooldown;
    /**
     * Seeker count from the last processed tick. It is not updated on skipped ticks, so the first
     * tick back compares against the old value.
     */
    private int lastNearbyCount;

    private HorrorSoundSystem() {
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        // Returning here also leaves the cooldown and the last count untouched.
        if (player == null || minecraft.f_91073_ == null || minecraft.m_91104_()) {
            return;
        }

        if (soundCooldown > 0) {
            soundCooldown--;
        }

        // Seekers are gathered with a 26.0 argument around the player's box and Herobrines with
        // 18.0, so a Herobrine has to be closer to count.
        var nearby = minecraft.f_91073_.m_45976_(CaveSeekerEntity.class, player.m_20191_().m_82400_(26.0));
        var nearbyHerobrines = minecraft.f_91073_.m_45976_(HerobrineEntity.class, player.m_20191_().m_82400_(18.0));
        // Fires whenever the count rises over the previous tick, whatever the cooldown. Going from
        // 1 to 2 seekers plays it once; staying at 2 plays nothing more.
        if (nearby.size() > lastNearbyCount) {
            minecraft.f_91073_.m_7785_(
                    player.m_20185_(),
                    player.m_20186_(),
                    player.m_20189_(),
                    SoundEvents.f_215766_,
                    SoundSource.AMBIENT,
                    0.5F,
                    0.62F,
                    false
            );
        }
        lastNearbyCount = nearby.size();

        // Herobrine takes priority. Because this branch returns, seeker and footstep cues wait for
        // the cooldown it sets, which is 45 plus a draw with bound 35.
        if (!nearbyHerobrines.isEmpty() && soundCooldown == 0) {
            playHerobrinePresence(minecraft, player, player.m_217043_());
            soundCooldown = 45 + player.m_217043_().m_188503_(35);
            return;
        }

        if (soundCooldown <= 0 && !nearby.isEmpty()) {
            // Only the first entity in the returned list decides whether the rushing cue plays.
            var focus = nearby.get(0);
            // More seekers and a later day raise the odds of the heavier sounds
            float pressure = Mth.m_14036_(
                    0.35F + (nearby.size() * 0.45F) + (float) ((CorruptionScaler.intensity(player.m_9236_()) - 1.0) * 0.24),
                    0.0F,
                    2.0F
            );
            RandomSource random = player.m_217043_();
            // A rushing focus seeker plays two layered sounds, skips the pressure roll and sets a
            // shorter cooldown than the calm cues.
            if (focus.isRushing()) {
                minecraft.f_91073_.m_7785_(
                        player.m_20185_(),
                        player.m_20186_(),
                        player.m_20189_(),
                        SoundEvents.f_12563_,
                        SoundSource.AMBIENT,
                        0.52F,
                        0.72F + (random.m_188501_() * 0.08F),
                        false
                );
                minecraft.f_91073_.m_7785_(
                        player.m_20185_(),
                        player.m_20186_(),
                        player.m_20189_(),
                        SoundEvents.f_215766_,
                        SoundSource.AMBIENT,
                        0.4F,
                        0.52F + (random.m_188501_() * 0.06F),
                        false
                );
                soundCooldown = 35 + random.m_188503_(25);
                return;
            }
            double roll = random.m_188500_();
            // Thresholds scale with pressure. At 0.8 the first cue takes rolls below 0.36, the
            // second takes rolls below 0.624 and the third takes the rest. At 1.7 the second
            // threshold is above 1.0, so the third cue can no longer play.
            if (roll < 0.45 * pressure) {
                minecraft.f_91073_.m_7785_(
                        player.m_20185_(),
                        player.m_20186_(),
                        player.m_20189_(),
                        SoundEvents.f_11689_.m_203334_(),
                        SoundSource.AMBIENT,
                        0.45F,
                        0.45F + (random.m_188501_() * 0.15F),
                        false
                );
            } else if (roll < 0.78 * pressure) {
                minecraft.f_91073_.m_7785_(
                        player.m_20185_(),
                        player.m_20186_(),
                        player.m_20189_(),
                        SoundEvents.f_12377_.m_203334_(),
                        SoundSource.AMBIENT,
                        0.35F,
                        0.4F + (random.m_188501_() * 0.08F),
                        false
                );
            } else {
                minecraft.f_91073_.m_7785_(
                        player.m_20185_(),
                        player.m_20186_(),
                        player.m_20189_(),
                        SoundEvents.f_215750_,
                        SoundSource.AMBIENT,
                        0.35F,
                        0.55F + (random.m_188501_() * 0.1F),
                        false
                );
            }
            // The calm cues share the longest cooldown, 75 plus a draw with bound 60.
            soundCooldown = 75 + random.m_188503_(60);
            return;
        }

        // A seeker in range with the cooldown at 0 has already returned above, and a Herobrine in
        // range has too. Because the inner check needs the cooldown at exactly 0, footsteps play
        // only when neither kind of entity is in range.
        if (player.m_9236_().m_46462_() || !player.m_9236_().m_45527_(player.m_20183_())) {
            // The per-tick chance is 0.012 times intensity: 1.2% on day 0, and at most 4.8% once
            // intensity reaches its 4.0 cap.
            if (soundCooldown == 0 && player.m_217043_().m_188500_() < (0.012 * CorruptionScaler.intensity(player.m_9236_()))) {
                playDistantFootstep(minecraft, player, player.m_217043_());
                soundCooldown = 55 + player.m_217043_().m_188503_(45);
            }
        }
    }

    private void playDistantFootstep(Minecraft minecraft, LocalPlayer player, RandomSource random) {
        // The angle is yaw plus 160 plus a draw with bound 40, and the distance is 2.5 plus twice
        // a random double. With this -sin/+cos form, an offset near 180 degrees puts the point
        // opposite the direction an offset of 0 would give.
        double angle = Math.toRadians(player.m_146908_() + 160.0F + random.m_188503_(40));
        double distance = 2.5 + random.m_188500_() * 2.0;
        double x = player.m_20185_() - Math.sin(angle) * distance;
        double z = player.m_20189_() + Math.cos(angle) * distance;

        // A random boolean picks one of two sounds, each played at the player's height with a
        // slightly varied pitch.
        if (random.m_188499_()) {
            minecraft.f_91073_.m_7785_(
                    x,
                    player.m_20186_(),
                    z,
                    SoundEvents.f_144112_,
                    SoundSource.AMBIENT,
                    0.8F,
                    0.6F + (random.m_188501_() * 0.08F),
                    false
            );
        } else {
            minecraft.f_91073_.m_7785_(
                    x,
                    player.m_20186_(),
                    z,
                    SoundEvents.f_11746_,
                    SoundSource.AMBIENT,
                    0.55F,
                    0.52F + (random.m_188501_() * 0.08F),
                    false
            );
        }
    }

    private void playHerobrinePresence(Minecraft minecraft, LocalPlayer player, RandomSource random) {
        // Same placement as the footstep helper but wider: 140 plus a draw with bound 80 degrees,
        // and 3.0 plus three times a random double, so the point can fall farther to either side.
        double angle = Math.toRadians(player.m_146908_() + 140.0F + random.m_188503_(80));
        double distance = 3.0 + random.m_188500_() * 3.0;
        double x = player.m_20185_() - Math.sin(angle) * distance;
        double z = player.m_20189_() + Math.cos(angle) * distance;

        if (random.m_188499_()) {
            minecraft.f_91073_.m_7785_(
                    x,
                    player.m_20186_(),
                    z,
                    SoundEvents.f_11851_,
                    SoundSource.AMBIENT,
                    0.75F,
                    0.45F + (random.m_188501_() * 0.06F),
                    false
            );
        } else {
            minecraft.f_91073_.m_7785_(
                    x,
                    player.m_20186_(),
                    z,
                    SoundEvents.f_12404_,
                    SoundSource.AMBIENT,
                    0.65F,
                    0.34F + (random.m_188501_() * 0.06F),
                    false
            );
        }
    }
}
