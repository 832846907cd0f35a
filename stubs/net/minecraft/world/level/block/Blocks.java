// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.Blocks: the vanilla blocks the mod, the example and the dimension files name.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;

public final class Blocks {
    public static final Map<ResourceLocation, Block> BY_ID = new HashMap<>();
    public static final Block f_50016_ = reg("air", "Air", new Block(Properties.m_284310_().air())); // AIR
    public static final Block f_50069_ = reg("stone", "Stone", solid()); // STONE
    public static final Block f_50122_ = reg("granite", "Granite", solid()); // GRANITE
    public static final Block f_50228_ = reg("diorite", "Diorite", solid()); // DIORITE
    public static final Block f_50334_ = reg("andesite", "Andesite", solid()); // ANDESITE
    public static final Block f_50440_ = reg("grass_block", "Grass Block", solid()); // GRASS_BLOCK
    public static final Block f_50493_ = reg("dirt", "Dirt", solid()); // DIRT
    public static final Block f_50546_ = reg("coarse_dirt", "Coarse Dirt", solid()); // COARSE_DIRT
    public static final Block f_50599_ = reg("podzol", "Podzol", solid()); // PODZOL
    public static final Block f_50652_ = reg("cobblestone", "Cobblestone", solid()); // COBBLESTONE
    public static final Block f_50705_ = reg("oak_planks", "Oak Planks", solid()); // OAK_PLANKS
    public static final Block f_50741_ = reg("spruce_planks", "Spruce Planks", solid()); // SPRUCE_PLANKS
    public static final Block f_50742_ = reg("birch_planks", "Birch Planks", solid()); // BIRCH_PLANKS
    public static final Block f_50743_ = reg("jungle_planks", "Jungle Planks", solid()); // JUNGLE_PLANKS
    public static final Block f_50752_ = reg("bedrock", "Bedrock", solid()); // BEDROCK
    public static final Block f_50134_ = reg("netherrack", "Netherrack", solid()); // NETHERRACK
    public static final Block f_50136_ = reg("soul_soil", "Soul Soil", solid()); // SOUL_SOIL
    public static final Block f_50197_ = reg("nether_bricks", "Nether Bricks", solid()); // NETHER_BRICKS
    public static final Block f_50655_ = reg("crimson_planks", "Crimson Planks", solid()); // CRIMSON_PLANKS
    public static final Block f_50330_ = reg("redstone_block", "Block of Redstone", solid()); // REDSTONE_BLOCK
    public static final Block f_152550_ = reg("deepslate", "Deepslate", solid()); // DEEPSLATE
    public static final Block f_50544_ = reg("magenta_concrete", "Magenta Concrete", solid()); // MAGENTA_CONCRETE
    public static final Block f_50505_ = reg("black_concrete", "Black Concrete", solid()); // BLACK_CONCRETE
    public static final Block f_50081_ = reg("torch", "Torch", new TorchBlock(Properties.m_284310_().m_60910_().m_60953_(s -> 14))); // TORCH
    public static final Block f_50082_ = reg("wall_torch", "Torch", new WallTorchBlock(Properties.m_284310_().m_60910_().m_60953_(s -> 14))); // WALL_TORCH
    public static final Block f_152482_ = reg("candle", "Candle", new CandleBlock(Properties.m_284310_().m_60955_()
            .m_60953_(s -> s.m_61143_(AbstractCandleBlock.f_151895_) ? 3 : 0))); // CANDLE
    public static final Block f_50683_ = reg("campfire", "Campfire", new CampfireBlock(Properties.m_284310_().m_60955_()
            .m_60953_(s -> s.m_61143_(CampfireBlock.f_51227_) ? 15 : 0))); // CAMPFIRE
    public static final Block f_50154_ = reg("oak_door", "Oak Door", new DoorBlock(Properties.m_284310_().m_60955_())); // OAK_DOOR

    private Blocks() {
    }

    /**
     * Every solid block here gets the same default properties, whereas Minecraft gives each its
     * own strength, sound and map colour.
     */
    private static Block solid() {
        return new Block(Properties.m_284310_());
    }

    /**
     * English names go straight into the Language table here; Minecraft loads them from its
     * language files.
     */
    private static Block reg(String path, String name, Block block) {
        block.id = new ResourceLocation("minecraft", path);
        BY_ID.put(block.id, block);
        Language.m_128107_().put("block.minecraft." + path, name);
        return block;
    }

    /**
     * Minecraft's Blocks has no such lookup; an id not registered here gives null.
     */
    public static BlockState parse(String id) {
        Block block = BY_ID.get(new ResourceLocation(id));
        return block == null ? null : block.m_49966_();
    }
}
