// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.levelgen.Heightmap: only the types the mod names.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE, MOTION_BLOCKING_NO_LEAVES
    }
}
