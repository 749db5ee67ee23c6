// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    /**
     * The classes to ignore are dropped, so no attacker type is spared.
     */
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignored) { super(mob); }

    @Override
    public boolean m_8036_() {
        return fresh(f_26135_.lastHurtByMob, f_26135_.lastHurtByMobStamp) && canAttack(found);
    }
}
