// Stand-in for Minecraft 1.20.1's net.minecraft.network.chat.Component: only what the mod calls.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message {
    static MutableComponent m_237113_(String text) { // literal
        return new MutableComponent(text, null);
    }

    static MutableComponent m_237115_(String key) { // translatable
        return new MutableComponent(null, key);
    }
}
