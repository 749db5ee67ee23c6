/*
 * Steers the mesosaurus directly while it is in water and hands control to the default move
 * control when it is not. Each call either brakes toward rest or turns and pushes the mob toward
 * the wanted position. The WAIT reset means a caller must request a move again every tick to keep
 * the mob going.
 */
package com.pelvano.mesosaurus.entity;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.phys.Vec3;

public final class MesosaurusSwimmingMoveControl extends MoveControl {

    private final MesosaurusEntity swimmer;

    public MesosaurusSwimmingMoveControl(MesosaurusEntity swimmer) {
        super(swimmer);
        this.swimmer = swimmer;
    }

    @Override
    public void m_8126_() {
        if (!swimmer.m_20069_()) {
            super.m_8126_();
            return;
        }

        // The three rotation-related values are zeroed first on every in-water call, whether the
        // mob then brakes or moves.
        swimmer.m_21570_(0.0F);
        swimmer.m_21567_(0.0F);
        swimmer.m_21564_(0.0F);
        // With no pending move, or with the m_21827_ flag set, motion keeps 85% per call and pitch
        // eases toward level.
        if (f_24981_ != Operation.MOVE_TO || swimmer.m_21827_()) {
            swimmer.m_7910_(0.0F);
            swimmer.m_20256_(swimmer.m_20184_().m_82490_(0.85));
            swimmer.m_146926_(Mth.m_14189_(0.1F, swimmer.m_146909_(), 0.0F));
            return;
        }

        // Consuming the request here means the mob stops pushing unless a goal or navigation sets
        // MOVE_TO again.
        f_24981_ = Operation.WAIT;
        Vec3 offset = new Vec3(f_24975_ - swimmer.m_20185_(),
                f_24976_ - swimmer.m_20186_(),
                f_24977_ - swimmer.m_20189_());
        double distance = offset.m_82553_();
        // Besides ending small adjustments, this keeps the speed / distance division below away
        // from zero.
        if (distance < 0.08) {
            return;
        }

        // Converts atan2 from radians to degrees and subtracts 90; the turn is then limited to a
        // step of 12.0 per call, and pitch to 5.0.
        float yaw = (float) (Mth.m_14136_(offset.f_82481_, offset.f_82479_) * 57.2957763671875) - 90.0F;
        swimmer.m_146922_(m_24991_(swimmer.m_146908_(), yaw, 12.0F));
        swimmer.f_20883_ = swimmer.m_146908_();

        // Pitch is clamped to between -60 and 60 degrees.
        float pitch = Mth.m_14036_((float) (-Mth.m_14136_(offset.f_82480_, offset.m_165924_()) * 57.2957763671875),
                -60.0F, 60.0F);
        swimmer.m_146926_(m_24991_(swimmer.m_146909_(), pitch, 5.0F));
        // Base speed is f_24978_ × attribute × 0.5; at 1.5 with the base 0.30 that is 0.225, and
        // within 0.5 of the target it scales down linearly, so at 0.25 away it is 0.1125.
        double speed = f_24978_ * swimmer.m_21133_(Attributes.f_22279_) * 0.5;
        speed *= Math.min(1.0, distance / 0.5);
        // Scales the offset to a length of speed and mixes it with the current motion at 0.25
        // rather than replacing that motion.
        Vec3 velocity = offset.m_82490_(speed / distance);
        swimmer.m_20256_(swimmer.m_20184_().m_165921_(velocity, 0.25));
        swimmer.m_7910_((float) speed);
    }
}
