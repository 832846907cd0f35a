// Stand-in for Minecraft 1.20.1's net.minecraft.network.syncher.SynchedEntityData: values the client copies from the server's entity.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Map<Integer, Object> values = new HashMap<>();

    /**
     * There is no cap on ids here, unlike Minecraft, which throws past 254.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) { // defineId
        int id = 0;
        for (Class<?> c = owner.getSuperclass(); c != null; c = c.getSuperclass()) {
            id = Math.max(id, NEXT_ID.getOrDefault(c, 0));
        }
        id = Math.max(id, NEXT_ID.getOrDefault(owner, 0));
        NEXT_ID.put(owner, id + 1);
        return new EntityDataAccessor<>(id);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { // define
        if (values.containsKey(key.m_135015_())) {
            throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + "!");
        }
        values.put(key.m_135015_(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { // get
        if (!values.containsKey(key.m_135015_())) {
            throw new IllegalArgumentException("Could not find key " + key.m_135015_());
        }
        return (T) values.get(key.m_135015_());
    }

    /**
     * Minecraft marks a changed value dirty and calls the entity's onSyncedDataUpdated; this stub
     * only stores it.
     */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { // set
        m_135370_(key);
        values.put(key.m_135015_(), value);
    }

    public void copyFrom(SynchedEntityData other) {
        values.putAll(other.values);
    }
}
