// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.EntityBlock: marks a block that holds a block entity (none are modelled).
package net.minecraft.world.level.block;

public interface EntityBlock {
}
