// Stand-in for Minecraft 1.20.1's net.minecraft.world.effect.MobEffects: only the effects the mod names.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_216964_ = new MobEffect("minecraft:darkness"); // DARKNESS
    public static final MobEffect f_19610_ = new MobEffect("minecraft:blindness"); // BLINDNESS
    public static final MobEffect f_19597_ = new MobEffect("minecraft:slowness"); // MOVEMENT_SLOWDOWN
    public static final MobEffect f_19604_ = new MobEffect("minecraft:nausea"); // CONFUSION
    public static final MobEffect f_19603_ = new MobEffect("minecraft:jump_boost"); // JUMP

    private MobEffects() {
    }
}
