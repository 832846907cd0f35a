// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.goal.Goal: a mob goal (stored, not run).
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
