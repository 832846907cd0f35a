// Stand-in for Minecraft 1.20.1's net.minecraft.core.BlockPos: only what the mod calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0); // ZERO

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos m_274561_(double x, double y, double z) { // containing
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static BlockPos m_274446_(Position pos) { // containing
        return m_274561_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_());
    }

    /**
     * Minecraft yields one reused mutable position, x fastest, then y, then z; this stub builds a
     * list of new positions, x fastest, then z, then y.
     */
    public static Iterable<BlockPos> m_121940_(BlockPos from, BlockPos to) { // betweenClosed
        List<BlockPos> all = new ArrayList<>();
        for (int y = Math.min(from.y, to.y); y <= Math.max(from.y, to.y); y++) {
            for (int z = Math.min(from.z, to.z); z <= Math.max(from.z, to.z); z++) {
                for (int x = Math.min(from.x, to.x); x <= Math.max(from.x, to.x); x++) {
                    all.add(new BlockPos(x, y, z));
                }
            }
        }
        return all;
    }

    public BlockPos m_7918_(int dx, int dy, int dz) { // offset
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos m_7494_() { // above
        return m_6630_(1);
    }

    public BlockPos m_6630_(int n) { // above
        return m_7918_(0, n, 0);
    }

    public BlockPos m_7495_() { // below
        return m_7918_(0, -1, 0);
    }

    public BlockPos m_122012_() { // north
        return m_7918_(0, 0, -1);
    }

    public BlockPos m_122019_() { // south
        return m_7918_(0, 0, 1);
    }

    public BlockPos m_122029_() { // east
        return m_7918_(1, 0, 0);
    }

    public BlockPos m_122024_() { // west
        return m_7918_(-1, 0, 0);
    }

    public BlockPos m_7949_() { // immutable
        return this;
    }
}
