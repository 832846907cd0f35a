// Stand-in for Minecraft 1.20.1's net.minecraft.sounds.SoundSource: sound categories.
package net.minecraft.sounds;

public enum SoundSource {
    MUSIC, WEATHER, BLOCKS, HOSTILE, AMBIENT
}
