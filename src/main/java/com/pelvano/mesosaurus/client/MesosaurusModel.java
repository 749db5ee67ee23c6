/*
 * Animates the mesosaurus model each frame from entity state. m_6973_ derives a partial tick from
 * ageInTicks and samples the entity's swim phase, movement, water, bite and pitch at it. It hands
 * these to applyPose, which first runs m_233569_ over all parts. applyPose then adds swim
 * undulation, paddling, walking leg swing and jaw opening on top. The parts are found once in the
 * constructor by the names MesosaurusGeometry gives them.
 */
package com.pelvano.mesosaurus.client;

import com.pelvano.mesosaurus.entity.MesosaurusEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public final class MesosaurusModel extends HierarchicalModel<MesosaurusEntity> {
    /**
     * The renderer passes this key to m_174023_ to obtain the baked root this constructor
     * receives.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("mesosaurus", "mesosaurus"), "main");

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart jaw;
    private final ModelPart tailBase;
    private final ModelPart tailMiddle;
    private final ModelPart tailTip;
    private final ModelPart frontLeft;
    private final ModelPart frontRight;
    private final ModelPart rearLeft;
    private final ModelPart rearRight;

    /**
     * Each lookup follows the parent chain built in MesosaurusGeometry, so renaming or
     * re-parenting a group there breaks the matching line here.
     */
    public MesosaurusModel(ModelPart bakedRoot) {
        this.root = bakedRoot.m_171324_("mesosaurus");
        this.body = root.m_171324_("body");
        this.head = body.m_171324_("head");
        this.jaw = head.m_171324_("jaw");
        this.tailBase = body.m_171324_("tail_base");
        this.tailMiddle = tailBase.m_171324_("tail_middle");
        this.tailTip = tailMiddle.m_171324_("tail_tip");
        this.frontLeft = body.m_171324_("front_left");
        this.frontRight = body.m_171324_("front_right");
        this.rearLeft = body.m_171324_("rear_left");
        this.rearRight = body.m_171324_("rear_right");
    }

    public static LayerDefinition createBodyLayer() {
        return MesosaurusGeometry.createBodyLayer();
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(MesosaurusEntity entity, float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch) {
        // The partial tick is ageInTicks minus entity.f_19797_ (120.4 - 120 = 0.4), passed to
        // m_14036_ with 0 and 1. Every entity getter below is sampled at this one value.
        float partialTick = Mth.m_14036_(ageInTicks - entity.f_19797_, 0.0F, 1.0F);
        applyPose(entity.getSwimPhase(partialTick), entity.m_20998_(partialTick),
                entity.getWaterAmount(partialTick), entity.getBiteAmount(partialTick),
                limbSwing, limbSwingAmount, netHeadYaw,
                Mth.m_14189_(partialTick, entity.f_19860_, entity.m_146909_()));
    }

    public void applyPose(float phase, float movement, float water, float bite,
            float walkPhase, float walkAmount, float headYaw, float swimPitch) {
        // This must stay first, because every later line adds to the part fields with += or -=
        // instead of setting them.
        root.m_171331_().forEach(ModelPart::m_233569_);

        float wave = Mth.m_14031_(phase);
        // At water 1, movement 0 gives 0.045 and movement 1 gives 0.245. At water 0 the amplitude
        // is 0, and so is every other term scaled by water, which silences swimming out of water.
        float amplitude = (0.045F + movement * 0.20F) * water;
        root.f_104203_ -= swimPitch * ((float) Math.PI / 180.0F) * water;
        body.f_104204_ += wave * 0.022F * movement * water;
        body.f_104201_ += Mth.m_14031_(phase * 0.5F) * 0.10F * water;
        head.f_104204_ += Mth.m_14036_(headYaw, -25.0F, 25.0F) * ((float) Math.PI / 180.0F) * 0.30F;
        tailBase.f_104204_ += wave * amplitude;
        // The middle and tip trail the base by 0.65 and 1.25 in phase and are scaled by 1.15 and
        // 1.35. The wave therefore travels backward and widens toward the tip, on top of the yaw
        // each link inherits from its parent.
        tailMiddle.f_104204_ += Mth.m_14031_(phase - 0.65F) * amplitude * 1.15F;
        tailTip.f_104204_ += Mth.m_14031_(phase - 1.25F) * amplitude * 1.35F;

        float paddle = (0.035F + movement * 0.16F) * water;
        paddle(frontLeft, phase, paddle, 1.0F);
        // The front pair is offset by PI. The rear pair sits at 1.8849558 (0.6 PI) and 5.0265484
        // (1.6 PI), which is also PI apart, and moves at 75% of the front amplitude.
        paddle(frontRight, phase + (float) Math.PI, paddle, -1.0F);
        paddle(rearLeft, phase + 1.8849558F, paddle * 0.75F, 1.0F);
        paddle(rearRight, phase + 5.0265484F, paddle * 0.75F, -1.0F);

        // walkAmount is held between 0 and 0.6 and scaled by 1 - water, so walking fades out fully
        // submerged. At walkAmount 1 and water 0, walk is 0.6 and the leg term peaks at 0.27.
        float walk = Mth.m_14036_(walkAmount, 0.0F, 0.6F) * (1.0F - water);
        float legSwing = Mth.m_14089_(walkPhase * 0.8F) * walk * 0.45F;
        frontLeft.f_104204_ += legSwing;
        // Diagonal legs move together: frontLeft gains what rearRight loses. frontRight and
        // rearLeft use the phase shifted by PI with opposite signs.
        rearRight.f_104204_ -= legSwing;
        frontRight.f_104204_ -= Mth.m_14089_(walkPhase * 0.8F + (float) Math.PI) * walk * 0.45F;
        rearLeft.f_104204_ += Mth.m_14089_(walkPhase * 0.8F + (float) Math.PI) * walk * 0.45F;
        tailBase.f_104204_ += Mth.m_14031_(walkPhase * 0.8F) * walk * 0.08F;

        // bite is held between 0 and 1 and multiplied by PI before m_14031_. The jaw pitch takes
        // 0.32 of the result while the head pitch moves 0.035 of it the other way.
        float opening = Mth.m_14031_(Mth.m_14036_(bite, 0.0F, 1.0F) * (float) Math.PI);
        jaw.f_104203_ -= opening * 0.32F;
        head.f_104203_ += opening * 0.035F;
    }

    /**
     * The side factor of -1 flips only the yaw and roll terms. The pitch term ignores side, so
     * both legs of a pair pitch the same way.
     */
    private void paddle(ModelPart leg, float phase, float amplitude, float side) {
        leg.f_104204_ += Mth.m_14031_(phase) * amplitude * side;
        leg.f_104205_ += Mth.m_14089_(phase) * amplitude * 0.25F * side;
        leg.f_104203_ += Mth.m_14089_(phase) * amplitude * 0.12F;
    }
}
