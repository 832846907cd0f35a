// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.Item: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    ResourceLocation id;

    /**
     * Properties are ignored here; Minecraft's Item reads its settings from them.
     */
    public Item(Properties properties) {
    }

    @Override
    public Item m_5456_() { // asItem
        return this;
    }

    public ResourceLocation id() {
        return id != null ? id : ForgeRegistries.ITEMS.getKey(this);
    }

    @Override
    public String toString() {
        return String.valueOf(id());
    }

    public static class Properties {
    }
}
