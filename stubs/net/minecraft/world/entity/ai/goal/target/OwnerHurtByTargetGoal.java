// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class OwnerHurtByTargetGoal extends TargetGoal {
    private final TamableAnimal tamable;

    public OwnerHurtByTargetGoal(TamableAnimal tamable) {
        super(tamable);
        this.tamable = tamable;
    }

    protected boolean freshFor(LivingEntity owner) {
        return fresh(owner.lastHurtByMob, owner.lastHurtByMobStamp);
    }

    @Override
    public boolean m_8036_() {
        LivingEntity owner = tamable.m_269323_();
        // Skips Minecraft's canAttack check on the owner's attacker.
        return tamable.m_21824_() && !tamable.m_21827_() && owner != null && freshFor(owner) && tamable.m_7757_(found, owner);
    }
}
