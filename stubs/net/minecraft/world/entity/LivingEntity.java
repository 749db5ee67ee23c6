// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.util.Objects;

import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    public float f_20883_;
    public LivingEntity lastHurtByMob;
    public LivingEntity lastHurtMob;
    public int lastHurtByMobStamp;
    public int lastHurtMobStamp;
    protected float xxa;
    protected float yya;
    protected float zza;
    private final AttributeSupplier attributes;
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = Objects.requireNonNull(type.attributes, () -> "No attributes registered for " + type);
        health = getMaxHealth();
    }

    public double m_21133_(Attribute attribute) { return attributes.getValue(attribute); }
    public float getHealth() { return health; }
    public float getMaxHealth() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_5634_(float amount) { health = Math.min(getMaxHealth(), health + amount); }
    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0.0F; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || !m_6084_()) {
            return false;
        }
        health -= amount;
        if (source.entity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobStamp++;
            attacker.lastHurtMob = this;
            attacker.lastHurtMobStamp++;
        }
        return true;
    }

    /**
     * Always gives an empty stack; no items are held in this stub.
     */
    public ItemStack m_21120_(InteractionHand hand) { return ItemStack.EMPTY; }
    public boolean m_21515_() { return !m_9236_().f_46443_; }
    public void m_21570_(float value) { yya = value; }
    public void m_21567_(float value) { xxa = value; }
    public void m_21564_(float value) { zza = value; }
    public void m_7910_(float speed) { zza = speed; }
    public boolean m_6779_(LivingEntity target) { return target.m_6084_(); }
    public boolean m_6040_() { return false; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_21515_()) {
            serverAiStep();
        }
        m_7023_(new Vec3(xxa, yya, zza));
    }

    protected void serverAiStep() { }

    /**
     * Fixed speed and drag ignore the movement-speed attribute, unlike Minecraft.
     */
    public void m_7023_(Vec3 input) {
        float yaw = m_146908_() * ((float) Math.PI / 180.0F);
        Vec3 movement = m_20184_().add(-Mth.m_14031_(yaw) * input.f_82481_ * 0.2,
                m_20069_() && m_21515_() ? 0.0 : -0.08, Mth.m_14089_(yaw) * input.f_82481_ * 0.2);
        m_6478_(MoverType.SELF, movement);
        m_20256_(new Vec3(movement.f_82479_ * 0.5, m_20096_() ? 0.0 : movement.f_82480_ * 0.8, movement.f_82481_ * 0.5));
    }
}
