/*
 * Defines a tameable swimming mob. Its goals, move control and amphibious navigation keep it in
 * water. Off water it takes damage once a grace period has passed. The tick splits its work by
 * m_9236_().f_46443_: one branch eases the swim, water and bite values that the partialTick
 * getters interpolate, and the other branch counts dry-land ticks. The attack goal sends event 4
 * to start the bite timer. Feeding fish can tame it, and an empty-handed click from the owner
 * toggles the m_21827_ flag that the goals check.
 */
package com.pelvano.mesosaurus.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class MesosaurusEntity extends TamableAnimal {

    /**
     * Ticks allowed on dry ground before damage begins; at 20 ticks per check the first hit lands
     * at tick 1220.
     */
    private static final int DRY_LAND_GRACE_TICKS = 1200;

    /**
     * Saved and loaded under "DryLandTicks", so a reload does not restart the grace period.
     */
    private int dryLandTicks;
    private float swimAmount;
    private float previousSwimAmount;
    private float waterAmount;
    private float previousWaterAmount;
    private int biteTicks;
    private float swimPhase;
    private float previousSwimPhase;

    public MesosaurusEntity(EntityType<? extends MesosaurusEntity> type, Level level) {
        super(type, level);
        this.f_21342_ = new MesosaurusSwimmingMoveControl(this);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return TamableAnimal.m_21552_()
                .m_22268_(Attributes.f_22276_, 15.0)
                .m_22268_(Attributes.f_22279_, 0.30)
                .m_22268_(Attributes.f_22281_, 3.0)
                .m_22268_(Attributes.f_22277_, 16.0);
    }

    public static boolean checkSpawnRules(EntityType<MesosaurusEntity> type, ServerLevelAccessor level,
                                          MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Both the spawn cell and the cell above it must hold fluid tagged f_13131_, so a
        // single-block-deep puddle fails.
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_)
                && level.m_6425_(pos.m_7494_()).m_205070_(FluidTags.f_13131_);
    }

    @Override
    public boolean m_6914_(LevelReader level) {
        return level.m_45784_(this) && level.m_45786_(this);
    }

    @Override
    public float m_5610_(BlockPos pos, LevelReader level) {
        // Positions in that fluid score 10.0, which makes them preferred over whatever the
        // superclass gives other cells.
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_) ? 10.0F : super.m_5610_(pos, level);
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return !m_21824_();
    }

    @Override
    public boolean m_8023_() {
        return m_21824_() || super.m_8023_();
    }

    @Override
    protected void m_8099_() {
        // Lower numbers run first. StaySwimmingGoal at 1 claims MOVE, LOOK and JUMP, so while it
        // runs it blocks the attack, follow and wander goals that use those flags.
        f_21345_.m_25352_(1, new StaySwimmingGoal(this));
        f_21345_.m_25352_(2, new SwimmingAttackGoal(this));
        f_21345_.m_25352_(3, new FollowSwimmingOwnerGoal(this));
        f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.0, 30));
        f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        // Hunts only fish that are in water, and only while the m_21827_ flag is off.
        f_21346_.m_25352_(4, new NearestAttackableTargetGoal<AbstractFish>(
                this, AbstractFish.class, 5, true, false,
                fish -> fish.m_20069_() && !m_21827_()) {
            @Override
            protected AABB m_7255_(double distance) {
                // Overridden so the search box grows by the same distance on all three axes,
                // reaching fish as far above or below as to the side.
                return f_26135_.m_20191_().m_82377_(distance, distance, distance);
            }
        });
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        // Refuses targets that share this mob's non-null owner, so tamed pets of the same player
        // are not attacked.
        if (m_21824_() && target instanceof OwnableEntity pet
                && m_21805_() != null && m_21805_().equals(pet.m_21805_())) {
            return false;
        }
        return super.m_6779_(target);
    }

    @Override
    public boolean m_7757_(LivingEntity target, LivingEntity owner) {
        // The relation is checked in both directions, and any refusal from m_6779_ applies here
        // too.
        if (!m_6779_(target) || owner.m_7307_(target) || target.m_7307_(owner)) {
            return false;
        }
        // A player target is allowed only when the owner is not a player, or when
        // ownerPlayer.m_7099_ allows it.
        return !(target instanceof Player otherPlayer)
                || !(owner instanceof Player ownerPlayer)
                || ownerPlayer.m_7099_(otherPlayer);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new AmphibiousPathNavigation(this, level);
    }

    @Override
    public void m_7023_(Vec3 input) {
        // In water, with m_21515_ true, the superclass movement is skipped. The mob moves by its
        // own motion and keeps 90% of it per call, so velocity set by the move control fades
        // unless it is renewed.
        if (m_20069_() && m_21515_()) {
            m_6478_(MoverType.SELF, m_20184_());
            m_20256_(m_20184_().m_82490_(0.9));
        } else {
            super.m_7023_(input);
        }
    }

    @Override
    public boolean m_6040_() {
        return true;
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            previousSwimAmount = swimAmount;
            previousWaterAmount = waterAmount;
            previousSwimPhase = swimPhase;
            // Motion length is normalised by 0.14 and clamped, so a speed of 0.07 gives 0.5 and
            // anything at or above 0.14 gives 1.0.
            float moving = Mth.m_14036_((float) m_20184_().m_82553_() / 0.14F, 0.0F, 1.0F);
            // Each tick moves swimAmount 15% of the way toward the target value, for example from
            // 0 to 0.075 when moving is 0.5.
            swimAmount = Mth.m_14179_(0.15F, swimAmount, moving);
            waterAmount = Mth.m_14179_(0.20F, waterAmount, m_20069_() ? 1.0F : 0.0F);
            // The phase always advances at least 0.10 per tick and up to 0.35 at full swimAmount.
            swimPhase += 0.10F + swimAmount * 0.25F;
            if (biteTicks > 0) {
                --biteTicks;
            }
        } else if (m_20096_() && !m_20072_()) {
            // Damage comes every 20 ticks after the grace period, while the mob is grounded and
            // m_20072_ is false; any other state resets the count in the final branch.
            if (++dryLandTicks > DRY_LAND_GRACE_TICKS && dryLandTicks % 20 == 0) {
                m_6469_(m_269291_().m_269483_(), 1.0F);
            }
        } else {
            dryLandTicks = 0;
        }
    }

    public float m_20998_(float partialTick) {
        // Each getter interpolates between the previous and current values by partialTick, which
        // smooths the animation between ticks.
        return Mth.m_14179_(partialTick, previousSwimAmount, swimAmount);
    }

    public float getSwimPhase(float partialTick) {
        return Mth.m_14179_(partialTick, previousSwimPhase, swimPhase);
    }

    public float getWaterAmount(float partialTick) {
        return Mth.m_14179_(partialTick, previousWaterAmount, waterAmount);
    }

    public float getBiteAmount(float partialTick) {
        // Counts down from 8: with biteTicks 8 and partialTick 0 it gives 1.0, and with 4 and 0.5
        // it gives 0.4375.
        return Math.max(0.0F, biteTicks - partialTick) / 8.0F;
    }

    @Override
    public void m_7822_(byte event) {
        // Event 4 is sent by the attack goal when a bite lands
        if (event == 4) {
            biteTicks = 8;
        } else {
            super.m_7822_(event);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("DryLandTicks", dryLandTicks);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        dryLandTicks = tag.m_128451_("DryLandTicks");
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return isFish(stack);
    }

    private static boolean isFish(ItemStack stack) {
        // Four specific fish items both count as breeding food and are accepted by the feeding
        // branch in m_6071_.
        return stack.m_150930_(Items.f_42526_)
                || stack.m_150930_(Items.f_42527_)
                || stack.m_150930_(Items.f_42528_)
                || stack.m_150930_(Items.f_42529_);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        // Fish are accepted from anyone while the mob is untamed, but only from the owner once it
        // is tamed.
        if (isFish(held) && (!m_21824_() || m_21830_(player))) {
            if (!m_9236_().f_46443_) {
                // One item is used up unless the player's f_35937_ ability flag is set.
                if (!player.m_150110_().f_35937_) {
                    held.m_41774_(1);
                }
                if (!m_21824_()) {
                    // Each feed has a 1-in-3 chance to tame. Success sets the owner, clears the
                    // m_21827_ flag and broadcasts event 7; failure broadcasts event 6.
                    if (f_19796_.m_188503_(3) == 0) {
                        m_21828_(player);
                        m_21839_(false);
                        m_9236_().m_7605_(this, (byte) 7);
                    } else {
                        m_9236_().m_7605_(this, (byte) 6);
                    }
                } else if (m_21830_(player)) {
                    m_5634_(3.0F);
                }
            }
            // Both sides return the same result, but only the side where f_46443_ is false changes
            // any state.
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }

        if (m_21824_() && m_21830_(player) && held.m_41619_()) {
            if (!m_9236_().f_46443_) {
                // Toggling the flag also stops navigation and clears the target, so the mob does
                // not keep chasing after being told to stay.
                m_21839_(!m_21827_());
                m_21573_().m_26573_();
                m_6710_(null);
            }
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }

        return super.m_6071_(player, hand);
    }

    @Override
    public boolean m_7848_(Animal other) {
        // Breeding is never allowed and produces no offspring.
        return false;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
        return null;
    }
}
