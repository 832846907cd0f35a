/*
 * Derives difficulty figures from the level's day count: whole days, a capped intensity
 * multiplier, scaled chances, bonus counts and a late-stage flag.
 */
package com.pelvovio.pelvovio.system;

import com.pelvovio.pelvovio.config.PelvoVioConfig;

import net.minecraft.world.level.Level;

public final class CorruptionScaler {
    private CorruptionScaler() {
    }

    public static int elapsedDays(Level level) {
        // Integer division truncates, so 50,000 gives day 2.
        return (int) (level.m_46468_() / 24_000L);
    }

    public static double intensity(Level level) {
        // Starts at 1.0 on day 0, grows by the configured ramp for each day and is capped at 4.0.
        return Math.min(4.0, 1.0 + (elapsedDays(level) * PelvoVioConfig.dayDifficultyRamp()));
    }

    public static double scaleChance(Level level, double baseChance) {
        // Capped at 0.95, so a scaled chance never reaches certainty.
        return Math.min(0.95, baseChance * intensity(level));
    }

    public static int bonusApparitions(Level level) {
        // One bonus per four days, so day 9 gives 2, capped at 5.
        return Math.min(5, elapsedDays(level) / 4);
    }

    public static boolean lateStage(Level level) {
        return elapsedDays(level) >= 6;
    }
}
