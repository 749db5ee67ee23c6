// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/**
 * Built on OwnerHurtByTargetGoal here, unlike Minecraft, where both owner goals extend TargetGoal
 * directly.
 */
public class OwnerHurtTargetGoal extends OwnerHurtByTargetGoal {
    public OwnerHurtTargetGoal(TamableAnimal tamable) {
        super(tamable);
    }

    @Override
    protected boolean freshFor(LivingEntity owner) {
        return fresh(owner.lastHurtMob, owner.lastHurtMobStamp);
    }
}
