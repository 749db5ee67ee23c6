// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        f_82479_ = x;
        f_82480_ = y;
        f_82481_ = z;
    }

    public static Vec3 m_82539_(BlockPos pos) {
        return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
    }

    public Vec3 add(double x, double y, double z) { return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z); }
    public Vec3 m_82490_(double factor) { return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor); }
    public double m_82553_() { return Math.sqrt(f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_); }
    public double m_165924_() { return Math.sqrt(f_82479_ * f_82479_ + f_82481_ * f_82481_); }

    public Vec3 m_165921_(Vec3 to, double delta) {
        return add((to.f_82479_ - f_82479_) * delta, (to.f_82480_ - f_82480_) * delta, (to.f_82481_ - f_82481_) * delta);
    }

    public double distanceToSqr(Vec3 other) {
        double dx = other.f_82479_ - f_82479_;
        double dy = other.f_82480_ - f_82480_;
        double dz = other.f_82481_ - f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }
}
