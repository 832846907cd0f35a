// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.Block: only what the mod calls.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
    private final BlockState defaultState;
    ResourceLocation id;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        Map<Property<?>, Comparable<?>> values = new HashMap<>();
        // Each property gets one value here, which becomes the default state; Minecraft builds
        // every combination of property values as its own state.
        defineProperties(values);
        this.defaultState = new BlockState(this, values);
    }

    protected void defineProperties(Map<Property<?>, Comparable<?>> values) {
    }

    public Properties properties() {
        return f_60439_;
    }

    public final BlockState m_49966_() { // defaultBlockState
        return defaultState;
    }

    public ResourceLocation id() {
        return id != null ? id : ForgeRegistries.BLOCKS.getKey(this);
    }

    public MutableComponent m_49954_() { // getName
        ResourceLocation key = id();
        return Component.m_237115_("block." + key.m_135827_() + "." + key.m_135815_());
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) { // animateTick
    }

    @Override
    public String toString() {
        return "Block{" + id() + "}";
    }
}
