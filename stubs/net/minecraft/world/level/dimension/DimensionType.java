// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.dimension.DimensionType: only what the mod calls.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean f_223549_, int minY, int height, Long fixedTime) { // f_223549_: hasSkyLight
}
