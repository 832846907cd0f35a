// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.WallTorchBlock: a light-giving block the mod tells apart.
package net.minecraft.world.level.block;

public class WallTorchBlock extends TorchBlock {
    public WallTorchBlock(Properties properties) {
        super(properties);
    }
}
