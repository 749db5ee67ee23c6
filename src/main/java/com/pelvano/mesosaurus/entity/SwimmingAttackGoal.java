package com.pelvano.mesosaurus.entity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Chases and bites the current target while the m_21827_ flag is off. When the target is visible
 * and either the mob is in water or the target is close, it steers straight at the target through
 * the move control. Otherwise it re-plans a path every 10 ticks. A 20-tick cooldown spaces out the
 * bites, and each bite broadcasts event 4 to start the bite animation.
 */
public final class SwimmingAttackGoal extends Goal {
    private final MesosaurusEntity hunter;
    private int attackCooldown;
    private int pathCooldown;

    public SwimmingAttackGoal(MesosaurusEntity hunter) {
        this.hunter = hunter;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = hunter.m_5448_();
        return !hunter.m_21827_() && target != null && target.m_6084_();
    }

    @Override
    public boolean m_8045_() {
        // Distances are compared squared, as with reach * reach below, so 576.0 lets the chase
        // continue up to 24 blocks.
        return m_8036_() && hunter.m_20280_(hunter.m_5448_()) < 576.0;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8056_() {
        attackCooldown = 0;
        pathCooldown = 0;
    }

    @Override
    public void m_8041_() {
        hunter.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = hunter.m_5448_();
        if (target == null) {
            return;
        }

        hunter.m_21563_().m_24960_(target, 20.0F, 20.0F);
        boolean visible = hunter.m_21574_().m_148306_(target);
        // Direct steering replaces pathfinding here, so navigation is stopped first to keep it
        // from overriding the move target.
        if (visible && (hunter.m_20069_() || hunter.m_20280_(target) < 4.0)) {
            hunter.m_21573_().m_26573_();
            hunter.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.5);
        } else {
            // The pathCooldown of 0 set at start makes the first out-of-sight tick plan a path at
            // once.
            if (--pathCooldown <= 0) {
                pathCooldown = 10;
                hunter.m_21573_().m_5624_(target, 1.5);
            }
        }

        // The cooldown is decremented before the check, so a bite is possible on the first tick
        // and then once every 20 ticks.
        if (attackCooldown > 0) {
            --attackCooldown;
        }
        // Reach is 0.6 plus half of m_20205_; for a value of 0.6 that is 0.9, compared against a
        // squared distance of 0.81.
        double reach = 0.6 + target.m_20205_() * 0.5;
        if (visible && attackCooldown == 0 && hunter.m_20280_(target) <= reach * reach) {
            hunter.m_7327_(target);
            hunter.m_9236_().m_7605_(hunter, (byte) 4);
            attackCooldown = 20;
        }
    }
}
