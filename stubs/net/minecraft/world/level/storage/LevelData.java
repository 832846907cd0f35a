// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.storage.LevelData: the overworld's clock, weather, spawn and seed, read by every level.
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;

public class LevelData {
    public final long seed;
    public final BlockPos spawn = new BlockPos(0, 64, 0);
    public long gameTime;
    public long dayTime;
    public boolean raining;
    public boolean thundering;
    public int clearTime;
    public int rainTime;

    public LevelData(long seed) {
        this.seed = seed;
    }
}
