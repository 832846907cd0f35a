// Stand-in for Minecraft 1.20.1's net.minecraft.sounds.SoundEvent: only what the mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    public static SoundEvent m_262824_(ResourceLocation id) { // createVariableRangeEvent
        return new SoundEvent(id);
    }

    public ResourceLocation m_11660_() { // getLocation
        return location;
    }
}
