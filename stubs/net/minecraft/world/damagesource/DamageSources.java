// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    public DamageSource m_269483_() { return new DamageSource("dryOut", null); }
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource("mob", mob); }
}
