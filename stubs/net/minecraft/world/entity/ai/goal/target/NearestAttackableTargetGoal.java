// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private final int randomInterval;
    private final boolean mustSee;
    private final Predicate<LivingEntity> filter;

    /**
     * mustReach is ignored, and the interval is not halved as it is in Minecraft.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee,
                                       boolean mustReach, Predicate<LivingEntity> filter) {
        super(mob);
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.mustSee = mustSee;
        this.filter = filter == null ? entity -> true : filter;
    }

    @Override
    public boolean m_8036_() {
        if (randomInterval > 0 && f_26135_.f_19796_.m_188503_(randomInterval) != 0) {
            return false;
        }
        found = f_26135_.m_9236_().m_6443_(targetType, m_7255_(f_26135_.m_21133_(Attributes.f_22277_)),
                        entity -> entity != f_26135_ && filter.test(entity) && canAttack(entity)
                                && (!mustSee || f_26135_.m_21574_().m_148306_(entity)))
                .stream().min(Comparator.comparingDouble(f_26135_::m_20280_)).orElse(null);
        return found != null;
    }

    protected AABB m_7255_(double distance) { return f_26135_.m_20191_().m_82377_(distance, 4.0, distance); }
}
