/*
 * Immutable tuning values read by ApparitionBehavior: lifetime bounds, stare distance, speed, the
 * behind-only and vanish-when-seen flags, and chase chance and length.
 */
package com.pelvovio.pelvovio.entity.behavior;

public record HauntProfile(
        int minLifetimeTicks,
        int maxLifetimeTicks,
        double stareDistance,
        double moveSpeed,
        boolean behindOnly,
        boolean vanishWhenSeen,
        double aggressionChance,
        int maxAggressionTicks
) {
}
