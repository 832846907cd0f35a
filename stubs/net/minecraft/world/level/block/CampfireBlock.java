// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.CampfireBlock: a campfire that can be lit.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class CampfireBlock extends Block implements EntityBlock {
    public static final BooleanProperty f_51227_ = BooleanProperty.m_61465_("lit"); // LIT

    public CampfireBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void defineProperties(Map<Property<?>, Comparable<?>> values) {
        // Only lit exists here; Minecraft's campfire also has facing, signal-fire and waterlogged
        // properties.
        values.put(f_51227_, true);
    }
}
