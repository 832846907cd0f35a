// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.navigation.PathNavigation: a straight line to the target.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Entity targetEntity;
    private Vec3 targetPoint;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /**
     * Always reports success, where the real moveTo returns false when no path is found.
     */
    public boolean m_5624_(Entity target, double speed) { // moveTo
        this.targetEntity = target;
        this.targetPoint = null;
        this.speed = speed;
        return true;
    }

    public boolean m_26519_(double x, double y, double z, double speed) { // moveTo
        this.targetEntity = null;
        this.targetPoint = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    public void m_26573_() { // stop
        targetEntity = null;
        targetPoint = null;
    }

    public void m_7638_() { // tick
        Vec3 goal = targetEntity != null ? targetEntity.m_20182_() : targetPoint;
        if (goal == null || (targetEntity != null && targetEntity.m_9236_() != mob.m_9236_())) {
            m_26573_();
            return;
        }
        Vec3 to = goal.m_82546_(mob.m_20182_());
        double step = speed * mob.m_21133_(Attributes.f_22279_);
        double distance = to.m_82553_();
        Vec3 move = distance <= step ? to : to.m_82490_(step / distance);
        mob.m_20256_(move);
        // Moves straight through blocks, with no collision or gravity.
        mob.m_6034_(mob.m_20185_() + move.f_82479_, mob.m_20186_() + move.f_82480_, mob.m_20189_() + move.f_82481_);
        if (targetPoint != null && distance <= step) {
            m_26573_();
        }
    }
}
