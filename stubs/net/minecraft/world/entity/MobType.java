// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.MobType: only what the mod names.
package net.minecraft.world.entity;

public class MobType {
    public static final MobType f_21640_ = new MobType(); // UNDEFINED
    public static final MobType f_21641_ = new MobType(); // UNDEAD
}
