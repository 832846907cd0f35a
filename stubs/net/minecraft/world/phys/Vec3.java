// Stand-in for Minecraft 1.20.1's net.minecraft.world.phys.Vec3: only what the mod calls.
package net.minecraft.world.phys;

import net.minecraft.core.Position;

public class Vec3 implements Position {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0); // ZERO
    public final double f_82479_; // x
    public final double f_82480_; // y
    public final double f_82481_; // z

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    public Vec3 m_82546_(Vec3 v) { // subtract
        return new Vec3(f_82479_ - v.f_82479_, f_82480_ - v.f_82480_, f_82481_ - v.f_82481_);
    }

    public Vec3 m_82549_(Vec3 v) { // add
        return m_82520_(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    public Vec3 m_82520_(double x, double y, double z) { // add
        return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
    }

    public Vec3 m_82490_(double s) { // scale
        return new Vec3(f_82479_ * s, f_82480_ * s, f_82481_ * s);
    }

    public double m_82553_() { // length
        return Math.sqrt(m_82526_(this));
    }

    public Vec3 m_82541_() { // normalize
        double len = m_82553_();
        return len < 1.0E-4D ? f_82478_ : m_82490_(1.0D / len);
    }

    public double m_82526_(Vec3 v) { // dot
        return f_82479_ * v.f_82479_ + f_82480_ * v.f_82480_ + f_82481_ * v.f_82481_;
    }

    public double m_7096_() { // x
        return f_82479_;
    }

    public double m_7098_() { // y
        return f_82480_;
    }

    public double m_7094_() { // z
        return f_82481_;
    }
}
