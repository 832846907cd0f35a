// Stand-in for Minecraft 1.20.1's net.minecraft.resources.ResourceKey: only what the mod calls.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;

public class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation id) { // create
        return (ResourceKey<T>) VALUES.computeIfAbsent(registry.location + " / " + id, k -> new ResourceKey<>(registry.location, id));
    }

    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation id) { // createRegistryKey
        return (ResourceKey<Registry<T>>) VALUES.computeIfAbsent("minecraft:root / " + id,
                k -> new ResourceKey<>(new ResourceLocation("minecraft", "root"), id));
    }

    public ResourceLocation m_135782_() { // location
        return location;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registryName + " / " + location + "]";
    }
}
