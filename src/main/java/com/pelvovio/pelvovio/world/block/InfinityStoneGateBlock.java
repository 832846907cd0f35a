/*
 * A block that passes any ServerPlayer given to m_7892_ to InfinityStoneDimension.teleport when
 * the level's f_46443_ flag is false, and whose m_214162_ adds three red dust particles per call.
 * m_5940_ returns one fixed shape and m_7514_ returns MODEL, whatever the state.
 */
package com.pelvovio.pelvovio.world.block;

import com.pelvovio.pelvovio.world.InfinityStoneDimension;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Vector3f;

public class InfinityStoneGateBlock extends Block {
    /**
     * One box shared by every state, inset 0.125 on each horizontal side and 0.9 high.
     */
    private static final VoxelShape SHAPE = Shapes.m_83048_(0.125, 0.0, 0.125, 0.875, 0.9, 0.875);

    public InfinityStoneGateBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Entities that are not players, and calls where f_46443_ is true, skip the teleport.
        if (!level.f_46443_ && entity instanceof ServerPlayer player) {
            InfinityStoneDimension.teleport(player);
        }
        // Called even after a teleport, so the base Block handling still runs.
        super.m_7892_(state, level, pos, entity);
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        for (int i = 0; i < 3; i++) {
            // Each coordinate is the block position plus 0.2 (0.15 for y) plus 0.6 times a random
            // draw; a draw of 0.5 gives pos.x + 0.5.
            level.m_7106_(new DustParticleOptions(new Vector3f(0.85f, 0.08f, 0.08f), 1.1f),
                    pos.m_123341_() + 0.2 + random.m_188500_() * 0.6,
                    pos.m_123342_() + 0.15 + random.m_188500_() * 0.6,
                    pos.m_123343_() + 0.2 + random.m_188500_() * 0.6,
                    0.0, 0.01, 0.0);
        }
    }
}
