/*
 * Builds one Forge config spec with three sections of tunable values: spawn and pressure chances,
 * world event settings, and client effect settings. Each value is exposed through a static getter.
 * The static block runs the private constructor once through the builder's configure call, which
 * yields both the populated holder and the finished spec. Each getter calls get() on its handle
 * every time, so callers see the value the spec currently holds rather than a copy taken at
 * startup. Every chance value is bounded to 0..1. The other settings have their own ranges.
 */
package com.pelvovio.pelvovio.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public final class PelvoVioConfig {
    public static final PelvoVioConfig INSTANCE;
    public static final ForgeConfigSpec SPEC;

    static {
        // configure hands a fresh builder to the constructor and then builds the spec from
        // everything it defined, so INSTANCE and SPEC are both set together during class
        // initialisation.
        Pair<PelvoVioConfig, ForgeConfigSpec> pair = new ForgeConfigSpec.Builder().configure(PelvoVioConfig::new);
        INSTANCE = pair.getLeft();
        SPEC = pair.getRight();
    }

    /**
     * Each field is a live handle into SPEC, not a plain number, and is read through get() or the
     * matching static getter.
     */
    public final ForgeConfigSpec.DoubleValue nightSpawnChance;
    public final ForgeConfigSpec.DoubleValue daySpawnChance;
    public final ForgeConfigSpec.DoubleValue dayDifficultyRamp;
    public final ForgeConfigSpec.IntValue maxActiveApparitions;
    public final ForgeConfigSpec.DoubleValue staticBurstChance;
    public final ForgeConfigSpec.DoubleValue jumpscareChance;
    public final ForgeConfigSpec.DoubleValue portalAnomalyChance;
    public final ForgeConfigSpec.DoubleValue timeSkipChance;
    public final ForgeConfigSpec.DoubleValue thunderChance;
    public final ForgeConfigSpec.DoubleValue nightLockChance;
    public final ForgeConfigSpec.DoubleValue torchExtinguishChance;
    public final ForgeConfigSpec.DoubleValue doorEventChance;
    public final ForgeConfigSpec.DoubleValue blockCorruptionChance;
    public final ForgeConfigSpec.DoubleValue freezeChance;
    public final ForgeConfigSpec.DoubleValue fakeChatChance;
    public final ForgeConfigSpec.DoubleValue overlayChance;
    public final ForgeConfigSpec.DoubleValue missingTextureChance;
    public final ForgeConfigSpec.DoubleValue inventorySpoofChance;
    public final ForgeConfigSpec.DoubleValue loadingScreenChance;
    public final ForgeConfigSpec.DoubleValue fakeCrashWarningChance;
    public final ForgeConfigSpec.BooleanValue allowFakeCrash;
    public final ForgeConfigSpec.DoubleValue fakeCrashChance;
    public final ForgeConfigSpec.DoubleValue caveSeekerRushDamage;
    public final ForgeConfigSpec.IntValue textureCollapseRadius;
    public final ForgeConfigSpec.IntValue countdownSeconds;

    private PelvoVioConfig(ForgeConfigSpec.Builder builder) {
        // push opens a named section that the following defines land in. Each push is matched by a
        // pop before the next section starts; otherwise later keys would nest inside this one.
        builder.push("spawns");
        // A comment() call attaches only to the next define, which is why the plain defineInRange
        // calls in the later sections carry no description text.
        nightSpawnChance = builder.comment("Chance every 2 seconds at night to spawn CaveSeeker in underground spaces.")
                .defineInRange("nightSpawnChance", 0.075D, 0.0D, 1.0D);
        daySpawnChance = builder.comment("Daytime chance kept low, but it still escalates if the player stays underground.")
                .defineInRange("daySpawnChance", 0.016D, 0.0D, 1.0D);
        dayDifficultyRamp = builder.comment("How much each Minecraft day raises corruption pressure.")
                .defineInRange("dayDifficultyRamp", 0.12D, 0.0D, 1.0D);
        maxActiveApparitions = builder.comment("Legacy cap kept for balancing systems.")
                .defineInRange("maxActiveApparitions", 2, 1, 12);
        staticBurstChance = builder.comment("Chance for a fresh apparition to trigger a brief static cue.")
                .defineInRange("staticBurstChance", 0.35D, 0.0D, 1.0D);
        jumpscareChance = builder.comment("Base chance for full-screen jumpscares while pressure is high.")
                .defineInRange("jumpscareChance", 0.024D, 0.0D, 1.0D);
        portalAnomalyChance = builder.comment("Base chance for the Infinity Stone gate anomaly to appear near a player.")
                .defineInRange("portalAnomalyChance", 0.014D, 0.0D, 1.0D);
        timeSkipChance = builder.comment("Chance for time to jerk forward and darken the session.")
                .defineInRange("timeSkipChance", 0.012D, 0.0D, 1.0D);
        thunderChance = builder.comment("Chance to force thunder once corruption rises.")
                .defineInRange("thunderChance", 0.015D, 0.0D, 1.0D);
        nightLockChance = builder.comment("Chance to lock the world into night for several minutes.")
                .defineInRange("nightLockChance", 0.01D, 0.0D, 1.0D);
        builder.pop();

        builder.push("world_events");
        // The last two arguments are the bounds, so each chance here accepts 0 to 1.
        torchExtinguishChance = builder.defineInRange("torchExtinguishChance", 0.09D, 0.0D, 1.0D);
        doorEventChance = builder.defineInRange("doorEventChance", 0.08D, 0.0D, 1.0D);
        blockCorruptionChance = builder.defineInRange("blockCorruptionChance", 0.07D, 0.0D, 1.0D);
        freezeChance = builder.defineInRange("freezeChance", 0.03D, 0.0D, 1.0D);
        // Rush damage is bounded 1 to 100 with default 10; it is a double here, and
        // CaveSeekerEntity casts it to float when applying the hit.
        caveSeekerRushDamage = builder.defineInRange("caveSeekerRushDamage", 10.0D, 1.0D, 100.0D);
        // Integer settings use IntValue ranges: the radius runs 4 to 24 with default 10, and the
        // countdown runs 10 to 120 with default 60.
        textureCollapseRadius = builder.defineInRange("textureCollapseRadius", 10, 4, 24);
        countdownSeconds = builder.defineInRange("countdownSeconds", 60, 10, 120);
        builder.pop();

        builder.push("client_effects");
        fakeChatChance = builder.defineInRange("fakeChatChance", 0.08D, 0.0D, 1.0D);
        overlayChance = builder.defineInRange("overlayChance", 0.06D, 0.0D, 1.0D);
        missingTextureChance = builder.defineInRange("missingTextureChance", 0.04D, 0.0D, 1.0D);
        inventorySpoofChance = builder.defineInRange("inventorySpoofChance", 0.05D, 0.0D, 1.0D);
        loadingScreenChance = builder.defineInRange("loadingScreenChance", 0.02D, 0.0D, 1.0D);
        fakeCrashWarningChance = builder.defineInRange("fakeCrashWarningChance", 0.03D, 0.0D, 1.0D);
        // A define with no range takes any boolean; it is read through its own getter,
        // independently of fakeCrashChance.
        allowFakeCrash = builder.define("allowFakeCrash", true);
        // At 0.00018, a single check succeeds on average about once in 5,556 tries (1 / 0.00018).
        fakeCrashChance = builder.comment("Very low chance checked every 2 seconds while the client is under heavy pressure.")
                .defineInRange("fakeCrashChance", 0.00018D, 0.0D, 1.0D);
        builder.pop();
    }

    /**
     * Single access point for the holder, so every getter reads through the same INSTANCE set in
     * the static block.
     */
    private static PelvoVioConfig cfg() {
        return INSTANCE;
    }

    /**
     * Each getter returns its handle's current value unboxed to double, int or boolean. The getter
     * order differs slightly from the field order, but each name maps to the field of the same
     * name.
     */
    public static double nightSpawnChance() { return cfg().nightSpawnChance.get(); }
    public static double daySpawnChance() { return cfg().daySpawnChance.get(); }
    public static int maxActiveApparitions() { return cfg().maxActiveApparitions.get(); }
    public static double dayDifficultyRamp() { return cfg().dayDifficultyRamp.get(); }
    public static double staticBurstChance() { return cfg().staticBurstChance.get(); }
    public static double jumpscareChance() { return cfg().jumpscareChance.get(); }
    public static double portalAnomalyChance() { return cfg().portalAnomalyChance.get(); }
    public static double timeSkipChance() { return cfg().timeSkipChance.get(); }
    public static double thunderChance() { return cfg().thunderChance.get(); }
    public static double nightLockChance() { return cfg().nightLockChance.get(); }
    public static double torchExtinguishChance() { return cfg().torchExtinguishChance.get(); }
    public static double doorEventChance() { return cfg().doorEventChance.get(); }
    public static double blockCorruptionChance() { return cfg().blockCorruptionChance.get(); }
    public static double freezeChance() { return cfg().freezeChance.get(); }
    public static double fakeChatChance() { return cfg().fakeChatChance.get(); }
    public static double overlayChance() { return cfg().overlayChance.get(); }
    public static double missingTextureChance() { return cfg().missingTextureChance.get(); }
    public static double inventorySpoofChance() { return cfg().inventorySpoofChance.get(); }
    public static double loadingScreenChance() { return cfg().loadingScreenChance.get(); }
    public static double fakeCrashWarningChance() { return cfg().fakeCrashWarningChance.get(); }
    public static boolean allowFakeCrash() { return cfg().allowFakeCrash.get(); }
    public static double fakeCrashChance() { return cfg().fakeCrashChance.get(); }
    public static double caveSeekerRushDamage() { return cfg().caveSeekerRushDamage.get(); }
    public static int textureCollapseRadius() { return cfg().textureCollapseRadius.get(); }
    public static int countdownSeconds() { return cfg().countdownSeconds.get(); }

}
