/*
 * Keeps a tamed mesosaurus in place while the m_21827_ flag is set. On start it stops navigation,
 * clears the target and sets m_21837_; on stop it clears m_21837_. Holding MOVE, LOOK and JUMP at
 * top priority blocks the other movement goals.
 */
package com.pelvano.mesosaurus.entity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

public final class StaySwimmingGoal extends Goal {
    private final MesosaurusEntity mob;

    public StaySwimmingGoal(MesosaurusEntity mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        return mob.m_21824_() && mob.m_21827_();
    }

    @Override
    public void m_8056_() {
        mob.m_21573_().m_26573_();
        mob.m_6710_(null);
        mob.m_21837_(true);
    }

    @Override
    public void m_8041_() {
        mob.m_21837_(false);
    }
}
