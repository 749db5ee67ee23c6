// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Tameness here only means an owner id is set, and isAlliedTo skips Minecraft's check of the
 * owner's own allies.
 */
public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private UUID owner;
    private boolean orderedToSit;
    private boolean inSittingPose;
    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
    public boolean m_21824_() { return owner != null; }
    public void m_21828_(Player player) { owner = player.getUUID(); }
    @Override
    public UUID m_21805_() { return owner; }
    @Override
    public LivingEntity m_269323_() { return owner == null ? null : m_9236_().getPlayerByUUID(owner); }
    public boolean m_21830_(LivingEntity entity) { return entity == m_269323_(); }

    @Override
    public boolean m_7307_(Entity other) { return m_21824_() && other == m_269323_() || super.m_7307_(other); }
    public boolean m_21827_() { return orderedToSit; }
    public void m_21839_(boolean sit) { orderedToSit = sit; }
    public void m_21837_(boolean sitting) { inSittingPose = sitting; }
    public boolean m_7757_(LivingEntity target, LivingEntity owner) { return true; }
}
