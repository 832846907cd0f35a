// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.TorchBlock: a light-giving block the mod tells apart.
package net.minecraft.world.level.block;

public class TorchBlock extends Block {
    public TorchBlock(Properties properties) {
        super(properties);
    }
}
