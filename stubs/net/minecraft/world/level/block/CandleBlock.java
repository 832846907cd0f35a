// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.CandleBlock: one candle.
package net.minecraft.world.level.block;

public class CandleBlock extends AbstractCandleBlock {
    public CandleBlock(Properties properties) {
        super(properties);
    }
}
