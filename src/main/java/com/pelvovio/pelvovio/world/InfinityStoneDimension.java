/*
 * Sends a player back and forth between the overworld and a maze dimension. teleport flips the
 * destination; on the way in it rebuilds a 9×9-cell maze at the origin surface and grants an
 * advancement. It then stores a 60-tick cooldown in persistent data, which isOnCooldown checks.
 * carveMaze makes the layout with a seeded depth-first search over a 19×19 grid, and
 * ensureInfinityStoneSpawn fills a solid block, carves that grid into it, opens a centre clearing
 * with a gate and an entrance, and returns the spawn point.
 */
package com.pelvovio.pelvovio.world;

import com.pelvovio.pelvovio.registry.ModBlocks;
import com.pelvovio.pelvovio.system.AdvancementHelper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;

public final class InfinityStoneDimension {
    public static final ResourceKey<Level> INFINITY_STONE = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("pelvovio", "infinity_stone"));
    private static final String COOLDOWN_TAG = "pelvovio_gate_cooldown";
    /**
     * Cells per side; the grid has 2×9+1 = 19 rows so that walls sit between cells, and the value
     * also serves as half the build width.
     */
    private static final int MAZE_CELLS = 9;

    private InfinityStoneDimension() {}

    public static boolean isOnCooldown(ServerPlayer player) {
        // A player with no stored tag reads 0 here and so is not on cooldown.
        return player.m_9236_().m_46467_() < player.getPersistentData().m_128454_(COOLDOWN_TAG);
    }

    public static void teleport(ServerPlayer player) {
        if (isOnCooldown(player)) {
            return;
        }

        // From the maze dimension the player goes to the overworld; from any other dimension, into
        // the maze.
        ResourceKey<Level> destinationKey = player.m_9236_().m_46472_() == INFINITY_STONE ? Level.f_46428_ : INFINITY_STONE;
        ServerLevel destination = player.f_8924_.m_129880_(destinationKey);
        if (destination == null) {
            return;
        }

        // The maze is rebuilt on every entry; the overworld anchor is spawn raised by one, and the
        // +1.0 below raises it again.
        BlockPos anchor = destinationKey == INFINITY_STONE ? ensureInfinityStoneSpawn(destination) : destination.m_220360_().m_7494_();
        player.m_8999_(destination, anchor.m_123341_() + 0.5, anchor.m_123342_() + 1.0, anchor.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 80, 0, false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 4, false, false, false));
        // The cooldown ends 60 ticks after arrival, counted in the destination's game time.
        player.getPersistentData().m_128356_(COOLDOWN_TAG, destination.m_46467_() + 60L);
        if (destinationKey == INFINITY_STONE) {
            AdvancementHelper.grant(player, "infinity_stone");
        }
    }

    private static BlockPos ensureInfinityStoneSpawn(ServerLevel level) {
        BlockPos base = level.m_5452_(Heightmap.Types.WORLD_SURFACE, BlockPos.f_121853_).m_7494_();
        // The gate of a maze built before is the surface now: build over the same floor again
        if (level.m_8055_(base.m_7918_(0, -2, 0)).m_60713_(ModBlocks.INFINITY_STONE_GATE.get())) {
            base = base.m_7495_();
        }
        int half = MAZE_CELLS;
        int floorY = base.m_123342_() - 1;
        // The layout depends only on the world seed, so rebuilding over the old maze reproduces
        // the same paths.
        boolean[][] passable = carveMaze(level);

        // Fill the whole area solid, then carve the maze paths out of it
        for (int x = -half - 1; x <= half + 1; x++) {
            // The fill spans -10..10, one beyond the grid's -9..9, so an extra ring of wall
            // surrounds the maze, three layers high from floorY.
            for (int z = -half - 1; z <= half + 1; z++) {
                BlockPos floor = new BlockPos(base.m_123341_() + x, floorY, base.m_123343_() + z);
                level.m_46597_(floor, Blocks.f_50652_.m_49966_());
                for (int y = 0; y <= 2; y++) {
                    level.m_46597_(floor.m_6630_(y), Blocks.f_50652_.m_49966_());
                }
            }
        }

        // Grid index g becomes local offset g-9, so the grid covers -9..9 and its border rows 0
        // and 18 stay solid.
        for (int gx = 0; gx < passable.length; gx++) {
            for (int gz = 0; gz < passable[gx].length; gz++) {
                if (!passable[gx][gz]) {
                    continue;
                }
                carveSpace(level, base, gridToWorld(gx), gridToWorld(gz));
            }
        }

        int centerIndex = MAZE_CELLS / 2;
        // The 3×3 clearing contains the cell at offset (0,0), which the maze always reaches, so
        // the gate below is connected to the paths.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                carveSpace(level, base, x, z);
            }
        }

        BlockPos gatePos = new BlockPos(base.m_123341_(), floorY, base.m_123343_());
        // The gate replaces the floor block at the centre; finding it two below base is what the
        // rebuild check above tests.
        level.m_46597_(gatePos, ModBlocks.INFINITY_STONE_GATE.get().m_49966_());

        // Trace: centerIndex 4 → grid 9 → x 0; last cell 8 → grid 17, plus 1 gives 18 → z 9.
        // Carving z 9 and z 10 cuts through both wall rings next to the start cell (4,8), which
        // sits at z 8.
        int entranceX = gridToWorld(cellToGrid(centerIndex));
        int entranceZ = gridToWorld(cellToGrid(MAZE_CELLS - 1) + 1);
        carveSpace(level, base, entranceX, entranceZ);
        carveSpace(level, base, entranceX, half + 1);

        // The spawn is the gap in the inner wall ring at z 9.
        return new BlockPos(base.m_123341_() + entranceX, base.m_123342_(), base.m_123343_() + half);
    }

    // Depth-first maze generation seeded from the world seed
    private static boolean[][] carveMaze(ServerLevel level) {
        int gridSize = MAZE_CELLS * 2 + 1;
        boolean[][] passable = new boolean[gridSize][gridSize];
        boolean[][] visited = new boolean[MAZE_CELLS][MAZE_CELLS];
        int[][] offsets = {{0, 1}, {1, 0}, {0, -1}, {-1, 0}};
        int center = MAZE_CELLS / 2;

        ArrayDeque<int[]> stack = new ArrayDeque<>();
        // Mixing the world seed with a fixed constant means the same world always yields the same
        // maze, since each shuffle draws from it in a fixed order.
        Random random = new Random(level.m_7328_() ^ 0xC0BB1E57L);
        // The search starts at the middle cell of the last row, beside the entrance that
        // ensureInfinityStoneSpawn carves.
        stack.push(new int[]{center, MAZE_CELLS - 1});
        visited[center][MAZE_CELLS - 1] = true;
        passable[cellToGrid(center)][cellToGrid(MAZE_CELLS - 1)] = true;

        while (!stack.isEmpty()) {
            int[] current = stack.peek();
            List<int[]> directions = new ArrayList<>(List.of(offsets[0], offsets[1], offsets[2], offsets[3]));
            Collections.shuffle(directions, random);
            boolean advanced = false;

            // Takes the first unvisited in-bounds neighbour, opens it and the wall between, and
            // descends; a cell with none left is popped, which backtracks. All 81 cells end up
            // visited, each opened from exactly one neighbour, so the paths form a tree with one
            // route between any two cells.
            for (int[] dir : directions) {
                int nx = current[0] + dir[0];
                int nz = current[1] + dir[1];
                if (nx < 0 || nz < 0 || nx >= MAZE_CELLS || nz >= MAZE_CELLS || visited[nx][nz]) {
                    continue;
                }

                visited[nx][nz] = true;
                passable[cellToGrid(nx)][cellToGrid(nz)] = true;
                openConnection(passable, current[0], current[1], nx, nz);
                stack.push(new int[]{nx, nz});
                advanced = true;
                break;
            }

            if (!advanced) {
                stack.pop();
            }
        }

        return passable;
    }

    private static void openConnection(boolean[][] passable, int x1, int z1, int x2, int z2) {
        int gx1 = cellToGrid(x1);
        int gz1 = cellToGrid(z1);
        int gx2 = cellToGrid(x2);
        int gz2 = cellToGrid(z2);
        // Adjacent cells are two grid steps apart, so the midpoint is the wall between them: cells
        // (4,8) and (4,7) are grid (9,17) and (9,15), which opens (9,16).
        passable[(gx1 + gx2) / 2][(gz1 + gz2) / 2] = true;
    }

    private static int cellToGrid(int cell) {
        // Cells land on odd grid indices: 0 → 1, 8 → 17.
        return 1 + cell * 2;
    }

    private static int gridToWorld(int grid) {
        // Centres the grid on the origin: 0 → -9, 9 → 0, 18 → 9.
        return grid - MAZE_CELLS;
    }

    private static void carveSpace(ServerLevel level, BlockPos base, int localX, int localZ) {
        // Rewrites the floor with the fill block and replaces the two blocks above with the
        // carving state, leaving a passage two blocks high.
        BlockPos pos = new BlockPos(base.m_123341_() + localX, base.m_123342_() - 1, base.m_123343_() + localZ);
        level.m_46597_(pos, Blocks.f_50652_.m_49966_());
        level.m_46597_(pos.m_7494_(), Blocks.f_50016_.m_49966_());
        level.m_46597_(pos.m_6630_(2), Blocks.f_50016_.m_49966_());
    }
}
