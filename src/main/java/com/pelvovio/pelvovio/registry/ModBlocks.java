/*
 * Declares a deferred Forge block register under the "pelvovio" namespace holding one gate block;
 * ModItems reads its RegistryObject to build the matching block item, so the block has to be
 * registered before the item resolves it.
 */
package com.pelvovio.pelvovio.registry;

import com.pelvovio.pelvovio.world.block.InfinityStoneGateBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "pelvovio");

    /**
     * Forge calls the supplier to build a new InfinityStoneGateBlock, passing -1.0F and
     * 3_600_000.0F and a state function that returns 8 for every state.
     */
    public static final RegistryObject<Block> INFINITY_STONE_GATE = BLOCKS.register(
            "infinity_stone_gate",
            () -> new InfinityStoneGateBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(-1.0F, 3_600_000.0F)
                    .m_60953_(state -> 8)
                    .m_60918_(SoundType.f_222473_)
                    .m_222994_())
    );

    private ModBlocks() {
    }
}
