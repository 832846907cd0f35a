/*
 * Places an infinity stone gate at (3, 64, 0) and walks the player into it to check the maze it
 * leads to. layout() samples the 21 by 21 layer under the player as '.' for air and '#' otherwise.
 * The test flood-fills that grid from one cell to show that every air cell is connected, then
 * leaves and re-enters to check that the maze is unchanged.
 */
package com.pelvovio.pelvovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;
import com.pelvovio.pelvovio.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.MethodName.class)
class InfinityStoneTest extends GameTest {
    @BeforeAll
    static void start() throws Exception {
        enterWorld();
        run("fill 3 64 0 3 64 0 pelvovio:infinity_stone_gate");
    }

    /**
     * The grid is row-major from z -10 to 10 and x -10 to 10, so a cell's index is (z + 10) * 21 +
     * (x + 10); y is one below the truncated m_20186_ value.
     */
    static String layout() {
        int y = (int) player().m_20186_() - 1;
        StringBuilder maze = new StringBuilder();
        for (int z = -10; z <= 10; z++) {
            for (int x = -10; x <= 10; x++) {
                maze.append(level().m_8055_(new BlockPos(x, y, z)).m_60795_() ? '.' : '#');
            }
        }
        return maze.toString();
    }

    @Test
    void gateLeadsIntoTheMazeAndItsCentreLeadsBack() {
        run("tick 100");
        // The particle list must hold this dust entry after 100 ticks near the gate.
        assertTrue(game.minecraft().f_91073_.particles.contains("minecraft:dust 0.85 0.08 0.08 1.10"));
        String said = run("tp 3.5 64 0.5");
        assertTrue(said.contains("[teleport] pelvovio:infinity_stone 0.5 6.0 9.5") && said.contains("[No Way Out]"));
        assertEquals(4, player().m_21221_().get(MobEffects.f_19597_).m_19564_());
        assertTrue(player().m_21023_(MobEffects.f_216964_));
        assertTrue(level().m_8055_(new BlockPos(0, 4, 0)).m_60713_(ModBlocks.INFINITY_STONE_GATE.get()));
        String maze = layout();
        Set<Integer> reached = new HashSet<>();
        // Cell 19 * 21 + 10 = 409 is x 0, z 9, under the arrival point 0.5 6.0 9.5.
        ArrayDeque<Integer> todo = new ArrayDeque<>(Set.of(19 * 21 + 10));
        while (!todo.isEmpty()) {
            int cell = todo.poll();
            // Indices outside the string and wall cells are skipped, and reached.add rejects
            // revisits; neighbours are ±1 along a row and ±21 across rows.
            if (cell >= 0 && cell < maze.length() && maze.charAt(cell) == '.' && reached.add(cell)) {
                todo.addAll(Set.of(cell - 1, cell + 1, cell - 21, cell + 21));
            }
        }
        // Reaching every air cell means no air pocket is sealed off from the start.
        assertEquals(maze.chars().filter(c -> c == '.').count(), reached.size());
        // After 60 ticks, moving onto 0.5 4.9 0.5, just above the centre gate at y 4, returns the
        // player to the overworld at 0.5 66.0 0.5.
        assertTrue(run("tick 60", "tp 0.5 4.9 0.5").contains("[teleport] minecraft:overworld 0.5 66.0 0.5"));
        // Stepping onto the overworld gate right away prints nothing, while 60 ticks later the
        // player is sent in again.
        assertTrue(run("tp 3.5 64 0.5").isEmpty());
        assertTrue(run("tick 60").contains("[teleport] pelvovio:infinity_stone 0.5 6.0 9.5"));
        // The maze matches the first visit exactly.
        assertEquals(maze, layout());
    }
}
