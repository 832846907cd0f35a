// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.goal.GoalSelector: goals by priority (stored, not run).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    public final List<Goal> goals = new ArrayList<>();

    /**
     * The priority is dropped and goals only pile up in order, unlike Minecraft, which keeps each
     * goal with its priority.
     */
    public void m_25352_(int priority, Goal goal) { // addGoal
        goals.add(goal);
    }
}
