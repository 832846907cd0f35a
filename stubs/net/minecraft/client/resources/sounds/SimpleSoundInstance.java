// Stand-in for Minecraft 1.20.1's net.minecraft.client.resources.sounds.SimpleSoundInstance: only what the mod calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class SimpleSoundInstance implements SoundInstance {
    private final ResourceLocation location;
    private final SoundSource source;

    private SimpleSoundInstance(ResourceLocation location, SoundSource source) {
        this.location = location;
        this.source = source;
    }

    /**
     * Keeps only the location and category, where Minecraft's forMusic also sets volume and pitch
     * 1 and no attenuation.
     */
    public static SimpleSoundInstance m_119745_(SoundEvent sound) { // forMusic
        return new SimpleSoundInstance(sound.m_11660_(), SoundSource.MUSIC);
    }

    @Override
    public ResourceLocation m_7904_() { // getLocation
        return location;
    }

    @Override
    public SoundSource m_8070_() { // getSource
        return source;
    }
}
