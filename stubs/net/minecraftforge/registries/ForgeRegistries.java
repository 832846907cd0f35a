// Stand-in for Forge 1.20.1's net.minecraftforge.registries.ForgeRegistries.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    private static final Map<ResourceLocation, IForgeRegistry<?>> BY_NAME = new HashMap<>();
    public static final IForgeRegistry<Block> BLOCKS = create("block");
    public static final IForgeRegistry<Item> ITEMS = create("item");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = create("sound_event");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = create("entity_type");
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = create("creative_mode_tab"); // host: vanilla's Registries.f_279569_

    private static <V> IForgeRegistry<V> create(String name) {
        IForgeRegistry<V> registry = new ForgeRegistry<>(new LinkedHashMap<>());
        BY_NAME.put(new ResourceLocation(name), registry);
        return registry;
    }

    static IForgeRegistry<?> byName(ResourceLocation name) {
        if (!BY_NAME.containsKey(name)) {
            throw new IllegalArgumentException("No registry " + name);
        }
        return BY_NAME.get(name);
    }

    private record ForgeRegistry<V>(Map<ResourceLocation, V> values) implements IForgeRegistry<V> {
        @Override
        public void register(ResourceLocation key, V value) {
            if (values.putIfAbsent(key, value) != null) {
                throw new IllegalStateException("The name " + key + " has been registered twice");
            }
        }

        @Override
        public boolean containsKey(ResourceLocation key) {
            return values.containsKey(key);
        }

        @Override
        public V getValue(ResourceLocation key) {
            // An unknown key gives null here; Forge gives the registry's default value, such as
            // air for blocks and items.
            return values.get(key);
        }

        @Override
        public ResourceLocation getKey(V value) {
            // An unknown value gives null here; Forge gives the default key where the registry has
            // one.
            return values.keySet().stream().filter(k -> values.get(k) == value).findFirst().orElse(null);
        }
    }
}
