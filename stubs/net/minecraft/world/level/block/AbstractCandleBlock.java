// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.AbstractCandleBlock: a candle that can be lit.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class AbstractCandleBlock extends Block {
    public static final BooleanProperty f_151895_ = BooleanProperty.m_61465_("lit"); // LIT

    protected AbstractCandleBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void defineProperties(Map<Property<?>, Comparable<?>> values) {
        // Candles start lit here; Minecraft's CandleBlock defaults LIT to false.
        values.put(f_151895_, true);
    }
}
