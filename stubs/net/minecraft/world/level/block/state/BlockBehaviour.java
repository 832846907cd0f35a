// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.BlockBehaviour: block settings and the overridable behaviour.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties f_60439_; // properties

    protected BlockBehaviour(Properties properties) {
        this.f_60439_ = properties;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) { // getShape
        return Shapes.m_83144_();
    }

    public RenderShape m_7514_(BlockState state) { // getRenderShape
        return RenderShape.MODEL;
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) { // entityInside
    }

    public static class Properties {
        ToIntFunction<BlockState> lightEmission = state -> 0;
        boolean canOcclude = true;
        boolean hasCollision = true;
        boolean air;
        boolean replaceable;

        public static Properties m_284310_() { // of
            return new Properties();
        }

        /**
         * Both values are ignored here, while Minecraft stores them as the block's destroy time
         * and explosion resistance.
         */
        public Properties m_60913_(float hardness, float resistance) { // strength
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) { // lightLevel
            this.lightEmission = lightEmission;
            return this;
        }

        /**
         * The sound type is ignored here, while Minecraft keeps it for the block.
         */
        public Properties m_60918_(SoundType soundType) { // sound
            return this;
        }

        /**
         * Does nothing here, while in Minecraft the block then drops no loot.
         */
        public Properties m_222994_() { // noLootTable
            return this;
        }

        public Properties m_60955_() { // noOcclusion
            this.canOcclude = false;
            return this;
        }

        public Properties m_60910_() { // noCollission
            this.hasCollision = false;
            return m_60955_();
        }

        /**
         * Here air also removes collision and occlusion and marks the block replaceable, while
         * Minecraft's air() only sets the air flag.
         */
        public Properties air() {
            this.air = true;
            return m_60910_().replaceable();
        }

        public Properties replaceable() {
            this.replaceable = true;
            return this;
        }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        public Block m_60734_() { // getBlock
            return f_61112_;
        }

        public boolean m_60713_(Block block) { // is
            return f_61112_ == block;
        }

        public boolean m_60795_() { // isAir
            return f_61112_.properties().air;
        }

        public boolean m_60815_() { // canOcclude
            return f_61112_.properties().canOcclude;
        }

        public boolean m_155947_() { // hasBlockEntity
            return f_61112_ instanceof EntityBlock;
        }

        public boolean m_247087_() { // canBeReplaced
            return f_61112_.properties().replaceable;
        }

        public boolean blocksMotion() {
            return f_61112_.properties().hasCollision;
        }

        public int m_60791_() { // getLightEmission
            return f_61112_.properties().lightEmission.applyAsInt((BlockState) this);
        }

        public boolean m_60804_(BlockGetter getter, BlockPos pos) { // isSolidRender
            return m_60815_() && f_61112_.m_5940_((BlockState) this, getter, pos, CollisionContext.m_82749_()).isFullBlock();
        }
    }
}
