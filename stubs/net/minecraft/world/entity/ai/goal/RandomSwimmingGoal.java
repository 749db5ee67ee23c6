// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.PathfinderMob;

public class RandomSwimmingGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private final int interval;
    private BlockPos wanted;

    public RandomSwimmingGoal(PathfinderMob mob, double speed, int interval) {
        this.mob = mob;
        this.speed = speed;
        this.interval = interval;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Only one random offset is checked, and only for water, without Minecraft's retries or
        // path checks.
        if (mob.f_19796_.m_188503_(interval) != 0) {
            return false;
        }
        wanted = mob.m_20183_().m_7918_(mob.f_19796_.m_188503_(21) - 10, mob.f_19796_.m_188503_(15) - 7,
                mob.f_19796_.m_188503_(21) - 10);
        return mob.m_9236_().m_6425_(wanted).m_205070_(FluidTags.f_13131_);
    }

    @Override
    public boolean m_8045_() { return !mob.m_21573_().isDone(); }

    @Override
    public void m_8056_() {
        mob.m_21573_().m_26519_(wanted.m_123341_() + 0.5, wanted.m_123342_() + 0.5, wanted.m_123343_() + 0.5, speed);
    }

    @Override
    public void m_8041_() { mob.m_21573_().m_26573_(); }
}
