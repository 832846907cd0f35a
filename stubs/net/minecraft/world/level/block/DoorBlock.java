// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.DoorBlock: a door that opens.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class DoorBlock extends Block {
    public static final BooleanProperty f_52727_ = BooleanProperty.m_61465_("open"); // OPEN

    public DoorBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void defineProperties(Map<Property<?>, Comparable<?>> values) {
        // Only open exists here; Minecraft's door also has facing, hinge, powered and half.
        values.put(f_52727_, false);
    }
}
