// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.Items: the vanilla items the mod and the example name.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Map<ResourceLocation, Item> BY_ID = new HashMap<>();
    public static final Item f_42127_ = reg("barrier"); // BARRIER
    public static final Item f_42263_ = reg("structure_void"); // STRUCTURE_VOID
    public static final Item f_42415_ = reg("diamond"); // DIAMOND
    public static final Item f_42410_ = reg("apple"); // APPLE
    public static final Item f_42000_ = reg("torch"); // TORCH

    private Items() {
    }

    private static Item reg(String path) {
        Item item = new Item(new Item.Properties());
        item.id = new ResourceLocation("minecraft", path);
        BY_ID.put(item.id, item);
        return item;
    }
}
