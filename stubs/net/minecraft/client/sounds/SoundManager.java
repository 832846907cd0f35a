// Stand-in for Minecraft 1.20.1's net.minecraft.client.sounds.SoundManager: prints each sound it plays.
package net.minecraft.client.sounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    public void m_120367_(SoundInstance sound) { // play
        Minecraft.m_91087_().print("[sound] " + sound.m_7904_() + " (" + sound.m_8070_().name().toLowerCase() + ")");
    }
}
