// Stand-in for Minecraft 1.20.1's net.minecraft.core.Registry: a type argument of registry keys only.
package net.minecraft.core;

public interface Registry<T> {
}
