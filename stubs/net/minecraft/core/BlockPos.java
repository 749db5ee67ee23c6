// Stand-in of Minecraft 1.20.1.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
    public static BlockPos m_274446_(Vec3 pos) { return containing(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(m_123341_ + dx, m_123342_ + dy, m_123343_ + dz);
    }

    public BlockPos m_7494_() { return m_7918_(0, 1, 0); }
    public BlockPos m_7495_() { return m_7918_(0, -1, 0); }
    /**
     * Prints "x y z"; Minecraft's gives BlockPos{x=…, y=…, z=…}.
     */
    @Override
    public String toString() { return m_123341_ + " " + m_123342_ + " " + m_123343_; }
}
