// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public final RandomSource f_19796_ = new RandomSource();
    public float f_19789_;
    public int f_19797_;
    public float f_19860_;
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private boolean inWater;
    private boolean onGround;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public UUID getUUID() { return uuid; }
    public Level m_9236_() { return level; }
    public boolean m_20069_() { return inWater; }
    public boolean m_20072_() { return inWater; }
    public boolean m_20096_() { return onGround; }
    public Vec3 position() { return position; }
    public BlockPos m_20183_() { return BlockPos.m_274446_(position); }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 movement) { deltaMovement = movement; }
    public void m_20219_(Vec3 pos) { position = pos; }
    public double m_20238_(Vec3 pos) { return position.distanceToSqr(pos); }
    public double m_20280_(Entity other) { return m_20238_(other.position); }

    public AABB m_20191_() {
        double half = type.width / 2.0;
        return new AABB(m_20185_() - half, m_20186_(), m_20189_() - half,
                m_20185_() + half, m_20186_() + type.height, m_20189_() + half);
    }

    public float m_20205_() { return type.width; }
    public float m_146908_() { return yRot; }
    public void m_146922_(float rot) { yRot = rot; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float rot) { xRot = rot; }
    public boolean m_7307_(Entity other) { return false; }
    public boolean m_5833_() { return false; }
    public boolean m_6084_() { return !removed; }
    public void discard() { removed = true; }

    /**
     * Only the block at the feet decides water and only the block just below decides ground;
     * Minecraft tests the whole bounding box.
     */
    public void m_8119_() {
        f_19797_++;
        f_19860_ = xRot;
        inWater = level.m_6425_(m_20183_()).m_205070_(FluidTags.f_13131_);
        onGround = !inWater && level.solid(BlockPos.containing(m_20185_(), m_20186_() - 0.01, m_20189_()));
    }

    /**
     * Moves by single-block checks instead of Minecraft's box collision: a solid block at the new
     * x and z cancels all horizontal motion, and a solid block at the target snaps y up to the
     * next whole block.
     */
    public void m_6478_(MoverType type, Vec3 amount) {
        double x = m_20185_() + amount.f_82479_;
        double y = m_20186_() + amount.f_82480_;
        double z = m_20189_() + amount.f_82481_;
        if (level.solid(BlockPos.containing(x, m_20186_(), z))) {
            x = m_20185_();
            z = m_20189_();
        }
        boolean blocked = level.solid(BlockPos.containing(x, y, z));
        if (blocked) {
            y = Math.floor(y) + 1.0;
        }
        onGround = blocked && amount.f_82480_ < 0.0;
        position = new Vec3(x, y, z);
    }

    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public DamageSources m_269291_() { return new DamageSources(); }
    public boolean m_6063_() { return true; }
    public void m_7822_(byte event) { }
    public void m_7380_(CompoundTag tag) { }
    public void m_7378_(CompoundTag tag) { }
}
