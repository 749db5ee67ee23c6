// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;

public abstract class Mob extends LivingEntity {
    protected MoveControl f_21342_ = new MoveControl(this);
    protected LookControl f_21365_ = new LookControl(this);
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation;
    private final Sensing sensing = new Sensing(this);
    private LivingEntity target;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = m_6037_(level);
        if (!level.f_46443_) {
            m_8099_();
        }
    }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.7).m_22268_(Attributes.f_22277_, 16.0);
    }

    protected void m_8099_() { }
    protected PathNavigation m_6037_(Level level) { return new PathNavigation(this, level); }
    public PathNavigation m_21573_() { return navigation; }
    public MoveControl m_21566_() { return f_21342_; }
    public LookControl m_21563_() { return f_21365_; }
    public Sensing m_21574_() { return sensing; }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }

    /**
     * Deals only attack damage, without knockback, enchantment bonus or fire.
     */
    public boolean m_7327_(Entity target) {
        return target.m_6469_(m_269291_().mobAttack(this), (float) m_21133_(Attributes.f_22281_));
    }

    public void m_21530_() { persistenceRequired = true; }
    public boolean isPersistenceRequired() { return persistenceRequired; }
    public boolean m_6785_(double distanceToClosestPlayer) { return true; }
    public boolean m_8023_() { return false; }
    public boolean checkSpawnRules(LevelReader level, MobSpawnType reason) { return true; }
    public boolean m_6914_(LevelReader level) { return level.m_45784_(this); }
    public int m_8132_() { return 40; }
    /**
     * Goes straight to the mob's own handler, skipping Minecraft's leash, name-tag and spawn-egg
     * checks.
     */
    public InteractionResult interact(Player player, InteractionHand hand) { return m_6071_(player, hand); }
    public InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Override
    protected void serverAiStep() {
        double nearest = m_9236_().entities.stream().filter(Player.class::isInstance)
                .mapToDouble(this::m_20280_).min().orElse(0.0);
        if (!persistenceRequired && !m_8023_() && nearest > 128.0 * 128.0 && m_6785_(nearest)) {
            discard();
            return;
        }
        f_21346_.tick();
        f_21345_.tick();
        navigation.tick();
        f_21342_.m_8126_();
    }
}
