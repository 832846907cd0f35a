// Stand-in for Minecraft 1.20.1's net.minecraft.network.syncher.EntityDataSerializers: only what the mod names.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() { // BOOLEAN
    };

    private EntityDataSerializers() {
    }
}
