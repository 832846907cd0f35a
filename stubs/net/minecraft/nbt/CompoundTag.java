// Stand-in for Minecraft 1.20.1's net.minecraft.nbt.CompoundTag: only what the mod calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public boolean m_128471_(String key) { // getBoolean
        return tags.get(key) instanceof Byte b && b != 0;
    }

    public void m_128379_(String key, boolean value) { // putBoolean
        tags.put(key, (byte) (value ? 1 : 0));
    }

    public long m_128454_(String key) { // getLong
        return tags.get(key) instanceof Long l ? l : 0L;
    }

    public void m_128356_(String key, long value) { // putLong
        tags.put(key, value);
    }

    public void m_128473_(String key) { // remove
        tags.remove(key);
    }
}
