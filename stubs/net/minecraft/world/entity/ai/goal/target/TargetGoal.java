// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected LivingEntity found;
    private int seenStamp;
    private int foundStamp;

    protected TargetGoal(Mob mob) {
        f_26135_ = mob;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    protected boolean fresh(LivingEntity entity, int stamp) {
        if (entity == null || stamp == seenStamp) {
            return false;
        }
        found = entity;
        foundStamp = stamp;
        return true;
    }

    protected boolean canAttack(LivingEntity target) { return f_26135_.m_6779_(target) && !f_26135_.m_7307_(target); }

    /**
     * Unlike Minecraft, no sight of the target is tracked and the goal never ends for an unseen
     * target; only range and canAttack are checked.
     */
    @Override
    public boolean m_8045_() {
        LivingEntity target = f_26135_.m_5448_();
        double range = f_26135_.m_21133_(Attributes.f_22277_);
        return target != null && canAttack(target) && f_26135_.m_20280_(target) <= range * range;
    }

    @Override
    public void m_8056_() {
        seenStamp = foundStamp;
        f_26135_.m_6710_(found);
    }

    @Override
    public void m_8041_() { f_26135_.m_6710_(null); }
}
