// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.control.LookControl: turns the mob at once.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /**
     * Turns at once, ignoring both limits, where vanilla turns gradually over later ticks.
     */
    public void m_24960_(Entity target, float maxYaw, float maxPitch) { // setLookAt
        Vec3 d = target.m_146892_().m_82546_(mob.m_146892_());
        double horizontal = Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_);
        float yaw = (float) (Math.toDegrees(Math.atan2(d.f_82481_, d.f_82479_)) - 90.0D);
        mob.m_146922_(yaw);
        mob.m_5616_(yaw);
        mob.m_146926_((float) -Math.toDegrees(Math.atan2(d.f_82480_, horizontal)));
    }
}
