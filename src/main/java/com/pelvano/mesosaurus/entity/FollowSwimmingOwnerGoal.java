/*
 * Makes the mesosaurus swim after the entity returned by m_269323_. The goal starts only when that
 * entity is more than 16.0 away by m_20280_, and it keeps running until the gap falls to 4.0.
 * While it runs, it looks at the owner every tick but plans a new path only when a countdown runs
 * out. When it stops, it forgets the owner and halts navigation.
 */
package com.pelvano.mesosaurus.entity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public final class FollowSwimmingOwnerGoal extends Goal {
    private final MesosaurusEntity mob;
    private LivingEntity owner;
    /**
     * Counts down in m_8037_, and a new path is planned each time it stops being positive.
     */
    private int ticksUntilPathUpdate;

    public FollowSwimmingOwnerGoal(MesosaurusEntity mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity candidate = mob.m_269323_();
        // Starting needs a value over 16.0 but stopping needs 4.0 or less, so the goal does not
        // switch on and off near a single distance.
        if (candidate == null
                || candidate.m_5833_()
                || mob.m_21827_()
                || mob.m_20280_(candidate) < 16.0) {
            return false;
        }
        owner = candidate;
        return true;
    }

    @Override
    public boolean m_8045_() {
        return owner != null
                && owner.m_6084_()
                && !owner.m_5833_()
                && !mob.m_21827_()
                && mob.m_20280_(owner) > 4.0;
    }

    @Override
    public void m_8056_() {
        // Zero makes the first m_8037_ call plan a path at once, because the pre-decrement yields
        // -1.
        ticksUntilPathUpdate = 0;
    }

    @Override
    public void m_8041_() {
        owner = null;
        mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        // The look call sits above the early return, so the mob faces the owner even on ticks with
        // no new path.
        mob.m_21563_().m_24960_(owner, 10.0F, mob.m_8132_());
        if (--ticksUntilPathUpdate > 0) {
            return;
        }
        ticksUntilPathUpdate = m_183277_(10);
        BlockPos target = owner.m_20183_();
        // Aim at the water just below the owner when they stand above it
        if (!mob.m_9236_().m_6425_(target).m_205070_(FluidTags.f_13131_)
                && mob.m_9236_().m_6425_(target.m_7495_()).m_205070_(FluidTags.f_13131_)) {
            target = target.m_7495_();
        }
        // Adding 0.5 to each coordinate aims at the centre of the chosen block, not its corner.
        mob.m_21573_().m_26519_(target.m_123341_() + 0.5, target.m_123342_() + 0.5,
                target.m_123343_() + 0.5, 1.0);
    }
}
