// Stand-in for Minecraft 1.20.1's net.minecraft.util.Mth: only what the mod calls.
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    /**
     * Exact Math.sin here, where Mth reads a precomputed table, so results can differ slightly.
     */
    public static float m_14031_(float rad) { // sin
        return (float) Math.sin(rad);
    }

    public static float m_14179_(float delta, float start, float end) { // lerp
        return start + delta * (end - start);
    }

    public static float m_14036_(float value, float min, float max) { // clamp
        return value < min ? min : Math.min(value, max);
    }

    public static int m_14045_(int value, int min, int max) { // clamp
        return Math.min(Math.max(value, min), max);
    }

    public static int m_14107_(double value) { // floor
        return (int) Math.floor(value);
    }

    public static float m_14177_(float degrees) { // wrapDegrees
        float d = degrees % 360.0F;
        if (d >= 180.0F) {
            d -= 360.0F;
        }
        if (d < -180.0F) {
            d += 360.0F;
        }
        return d;
    }

    public static int m_216271_(RandomSource random, int min, int max) { // randomBetweenInclusive
        return random.m_188503_(max - min + 1) + min;
    }
}
