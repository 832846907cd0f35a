// Stand-in for Minecraft 1.20.1's net.minecraft.world.phys.shapes.Shapes: only what the mod calls.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape BLOCK = m_83048_(0, 0, 0, 1, 1, 1);

    private Shapes() {
    }

    public static VoxelShape m_83144_() { // block
        return BLOCK;
    }

    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) { // box
        return new VoxelShape(new AABB(x1, y1, z1, x2, y2, z2));
    }
}
