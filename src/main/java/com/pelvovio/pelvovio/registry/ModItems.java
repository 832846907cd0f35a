/*
 * Registers the block item for the gate block, which ModCreativeTabs uses for its tab icon and
 * contents.
 */
package com.pelvovio.pelvovio.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "pelvovio");

    /**
     * ModBlocks.INFINITY_STONE_GATE.get() runs inside the supplier, so the block is resolved only
     * when Forge builds the item; the item uses default Item.Properties.
     */
    public static final RegistryObject<Item> INFINITY_STONE_GATE = ITEMS.register(
            "infinity_stone_gate",
            () -> new BlockItem(ModBlocks.INFINITY_STONE_GATE.get(), new Item.Properties())
    );

    private ModItems() {
    }
}
