// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.SoundType: a block's sound group.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_222473_ = new SoundType(); // SCULK
}
