// Stand-in for Minecraft 1.20.1's net.minecraft.network.syncher.EntityDataAccessor: a synched value's id.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    private final int id;

    public EntityDataAccessor(int id) {
        this.id = id;
    }

    public int m_135015_() { // getId
        return id;
    }
}
