// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    protected final Mob mob;
    protected double f_24975_;
    protected double f_24976_;
    protected double f_24977_;
    protected double f_24978_;
    protected Operation f_24981_ = Operation.WAIT;
    public MoveControl(Mob mob) { this.mob = mob; }

    public void m_6849_(double x, double y, double z, double speed) {
        f_24975_ = x;
        f_24976_ = y;
        f_24977_ = z;
        f_24978_ = speed;
        f_24981_ = Operation.MOVE_TO;
    }

    /**
     * Unlike Minecraft, this never jumps or strafes, and it keeps the speed even when the mob
     * already stands on the target.
     */
    public void m_8126_() {
        if (f_24981_ != Operation.MOVE_TO) {
            mob.m_21564_(0.0F);
            return;
        }
        f_24981_ = Operation.WAIT;
        double yaw = Mth.m_14136_(f_24977_ - mob.m_20189_(), f_24975_ - mob.m_20185_()) * 57.2957763671875 - 90.0;
        mob.m_146922_(m_24991_(mob.m_146908_(), (float) yaw, 90.0F));
        mob.m_7910_((float) (f_24978_ * mob.m_21133_(Attributes.f_22279_)));
    }

    protected float m_24991_(float from, float to, float maxStep) {
        return from + Mth.m_14036_(Mth.wrapDegrees(to - from), -maxStep, maxStep);
    }

    public enum Operation { WAIT, MOVE_TO }
}
