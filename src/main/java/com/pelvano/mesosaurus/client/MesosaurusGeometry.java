/*
 * Builds the mesosaurus part tree and returns it as a LayerDefinition. A root group named
 * "mesosaurus" holds "body". The body parents the head (with the jaw under it), a three-link tail
 * chain and four limb groups, and each group carries the boxes hung under it. MesosaurusModel
 * looks the groups up by these exact names and animates them. MesosaurusRenderer then shrinks the
 * whole result by MODEL_SCALE, so the sizes here are before that scaling.
 */
package com.pelvano.mesosaurus.client;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public final class MesosaurusGeometry {
    /**
     * MesosaurusRenderer applies this to all three axes before drawing, so every value below
     * appears at about a third of its size; a 15-unit value ends up about 4.9 units.
     */
    public static final float MODEL_SCALE = 0.32594123F;

    /**
     * Reached through MesosaurusModel.createBodyLayer; each call builds a fresh MeshDefinition, so
     * nothing is shared between calls.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // This group and the other named groups get a bare CubeListBuilder with no boxes, so they
        // exist only as pivots the model can move. (float) Math.PI is a half turn in radians. It
        // is the only large angle on any group, so it turns every part beneath as one.
        PartDefinition mesosaurus = root.m_171599_("mesosaurus",
                CubeListBuilder.m_171558_(),
                PartPose.m_171423_(0.0F, 18.929447F, 0.0F, 0.0F, (float) Math.PI, 0.0F));

        // Every other group is attached below the body, so the yaw and height changes applyPose
        // adds to body move the whole animal.
        PartDefinition body = mesosaurus.m_171599_("body", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-0.0F, 0.0F, 0.0F));

        // cube24 and cube25 share one pose with 0.13089968 rad, about 7.5 degrees, on the first
        // angle. The two trunk boxes therefore tilt together, and changing one pose alone would
        // split the trunk. Every box in this file uses CubeDeformation(0.0F), so none is inflated.
        body.m_171599_("cube24", CubeListBuilder.m_171558_().m_171514_(0, 19)
                        .m_171488_(-0.99973F, -3.03495F, -11.97972F, 1.0F, 5.0F, 15.0F,
                                new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.5F, 0.0F, 4.0F, 0.13089968F, -0.0F, 0.0F));
        body.m_171599_("cube25", CubeListBuilder.m_171558_().m_171514_(0, 0)
                        .m_171488_(-5.99973F, -3.03495F, -11.97972F, 5.0F, 4.0F, 15.0F,
                                new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.5F, 0.0F, 4.0F, 0.13089968F, -0.0F, 0.0F));

        // The head sits at offset (0, -1, 9) from the body. Because the jaw is a child of the
        // head, the head's pitch and yaw changes in applyPose also carry the jaw.
        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-0.0F, -1.0F, 9.0F));
        head.m_171599_("cube22", CubeListBuilder.m_171558_().m_171514_(40, 2)
                        .m_171488_(-7.0F, -3.0F, 2.0F, 7.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(3.5F, 0.0F, -2.0F, -0.0F, -0.0F, 0.0F));
        head.m_171599_("cube23", CubeListBuilder.m_171558_().m_171514_(22, 51)
                        .m_171488_(-3.0F, -3.0F, -3.0F, 7.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.5F, 0.0F, 0.0F, -0.0F, -0.0F, 0.0F));
        // cube0's three angles are all under a quarter of a degree (0.00380168 rad is about 0.22
        // degrees), so it sits practically square with the other head boxes.
        head.m_171599_("cube0", CubeListBuilder.m_171558_().m_171514_(32, 19)
                        .m_171488_(0.0F, -3.0F, 3.0F, 4.0F, 3.0F, 10.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.5F, 0.0F, 2.0F, -8.343e-05F, 0.00380168F, -0.00016616F));

        // The jaw is its own group so applyPose can pitch it for the bite independently while it
        // still follows the head.
        PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.5F, 1.0F, 5.0F));
        // cube1 shares four of cube0's six box values and differs only in the second (-1 against
        // -3) and fifth (2 against 3).
        jaw.m_171599_("cube1", CubeListBuilder.m_171558_().m_171514_(32, 31)
                        .m_171488_(0.0F, -1.0F, 3.0F, 4.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.0F, 0.0F, -3.0F, -0.0F, -0.0F, 0.0F));

        // Tail chain: tail_base hangs on body, tail_middle on tail_base and tail_tip on
        // tail_middle, at z offsets of -8, -5 and -5 from each parent. Yaw added to an earlier
        // link swings every later link too, and each link's own addition stacks on top.
        PartDefinition tail_base = body.m_171599_("tail_base", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-0.0F, 0.0F, -8.0F));
        // cube2 is tilted slightly on all three angles, about 6.4, 1.6 and -3.7 degrees.
        tail_base.m_171599_("cube2", CubeListBuilder.m_171558_().m_171514_(0, 43)
                        .m_171488_(-8.0F, -4.0F, 0.0F, 6.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(4.5F, 3.0F, -5.0F, 0.11209848F, 0.02805477F, -0.06454873F));

        PartDefinition tail_middle = tail_base.m_171599_("tail_middle", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-0.5F, 2.0F, -5.0F));
        // 0.21816616 rad is 12.5 degrees, steeper than the trunk's 7.5.
        tail_middle.m_171599_("cube3", CubeListBuilder.m_171558_().m_171514_(0, 52)
                        .m_171488_(-5.0F, -2.0F, -3.0F, 3.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(3.0F, 0.0F, -2.0F, 0.21816616F, -0.0F, 0.0F));

        PartDefinition tail_tip = tail_middle.m_171599_("tail_tip", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-1.0F, 0.0F, -5.0F));
        // 0.2617994 rad is 15 degrees, so the tail boxes tilt more at each link: 12.5 on the
        // middle and 15 here.
        tail_tip.m_171599_("cube4", CubeListBuilder.m_171558_().m_171514_(42, 55)
                        .m_171488_(-2.0F, -2.0F, -8.0F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 1.0F, 2.0F, 0.2617994F, -0.0F, 0.0F));
        // cube5 and cube6 share the offset (2, -2, -2) but differ in angle: 1.8762289 rad is about
        // 107.5 degrees and 1.8325957 rad about 105.
        tail_tip.m_171599_("cube5", CubeListBuilder.m_171558_().m_171514_(58, 57)
                        .m_171488_(-2.0F, -3.0F, -4.0F, 0.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, -2.0F, -2.0F, 1.8762289F, -0.0F, 0.0F));
        tail_tip.m_171599_("cube6", CubeListBuilder.m_171558_().m_171514_(30, 59)
                        .m_171488_(-2.0F, -5.0F, -3.0F, 0.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, -2.0F, -2.0F, 1.8325957F, -0.0F, 0.0F));

        // All five front_left boxes, cube17 to cube21, share the pose (2, 1, -1) with 0.3926991
        // rad (22.5 degrees) on the third angle only. The limb therefore stays one rigid block,
        // and editing one pose means editing all five.
        PartDefinition front_left = body.m_171599_("front_left", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(4.5F, 1.0F, 4.0F));
        front_left.m_171599_("cube17", CubeListBuilder.m_171558_().m_171514_(50, 43)
                        .m_171488_(-7.0F, -1.0F, 3.0F, 14.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, 1.0F, -1.0F, -0.0F, -0.0F, 0.3926991F));
        front_left.m_171599_("cube18", CubeListBuilder.m_171558_().m_171514_(40, 16)
                        .m_171488_(-7.0F, -1.0F, 2.0F, 14.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, 1.0F, -1.0F, -0.0F, -0.0F, 0.3926991F));
        front_left.m_171599_("cube19", CubeListBuilder.m_171558_().m_171514_(40, 0)
                        .m_171488_(-7.0F, 0.0F, 1.0F, 14.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, 1.0F, -1.0F, -0.0F, -0.0F, 0.3926991F));
        front_left.m_171599_("cube20", CubeListBuilder.m_171558_().m_171514_(22, 47)
                        .m_171488_(-7.0F, -1.0F, 1.0F, 13.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, 1.0F, -1.0F, -0.0F, -0.0F, 0.3926991F));
        front_left.m_171599_("cube21", CubeListBuilder.m_171558_().m_171514_(50, 49)
                        .m_171488_(-7.0F, -1.0F, 0.0F, 12.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, 1.0F, -1.0F, -0.0F, -0.0F, 0.3926991F));

        // front_right's five boxes also share one pose, at offset (-3, 0, -1). Its angles are
        // 2.9149292, -0.050203 and 2.844972 rad, about 167, -2.9 and 163 degrees, instead of the
        // left side's single 22.5-degree tilt. The group offsets differ too, (-3.5, 0, 6) against
        // (4.5, 1, 4), so the two sides are not numeric mirrors.
        PartDefinition front_right = body.m_171599_("front_right", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-3.5F, 0.0F, 6.0F));
        front_right.m_171599_("cube12", CubeListBuilder.m_171558_().m_171514_(40, 18)
                        .m_171488_(-7.0F, -1.0F, 3.0F, 14.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, 0.0F, -1.0F, 2.9149292F, -0.050203F, 2.844972F));
        front_right.m_171599_("cube13", CubeListBuilder.m_171558_().m_171514_(40, 14)
                        .m_171488_(-7.0F, -1.0F, 2.0F, 14.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, 0.0F, -1.0F, 2.9149292F, -0.050203F, 2.844972F));
        front_right.m_171599_("cube14", CubeListBuilder.m_171558_().m_171514_(0, 39)
                        .m_171488_(-7.0F, 0.0F, 1.0F, 14.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, 0.0F, -1.0F, 2.9149292F, -0.050203F, 2.844972F));
        front_right.m_171599_("cube15", CubeListBuilder.m_171558_().m_171514_(22, 45)
                        .m_171488_(-7.0F, -1.0F, 1.0F, 13.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, 0.0F, -1.0F, 2.9149292F, -0.050203F, 2.844972F));
        front_right.m_171599_("cube16", CubeListBuilder.m_171558_().m_171514_(50, 47)
                        .m_171488_(-7.0F, -1.0F, 0.0F, 12.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, 0.0F, -1.0F, 2.9149292F, -0.050203F, 2.844972F));

        // rear_left repeats front_left's pattern: one shared 22.5-degree pose, at offset (5, 1,
        // -2), for cube7 to cube11. Its box values are smaller, 7, 12, 12, 11 and 10 against 14,
        // 14, 14, 13 and 12.
        PartDefinition rear_left = body.m_171599_("rear_left", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(2.5F, 2.0F, -6.0F));
        rear_left.m_171599_("cube7", CubeListBuilder.m_171558_().m_171514_(16, 59)
                        .m_171488_(-2.0F, -1.0F, 3.0F, 7.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(5.0F, 1.0F, -2.0F, -0.0F, -0.0F, 0.3926991F));
        rear_left.m_171599_("cube8", CubeListBuilder.m_171558_().m_171514_(50, 45)
                        .m_171488_(-7.0F, -1.0F, 2.0F, 12.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(5.0F, 1.0F, -2.0F, -0.0F, -0.0F, 0.3926991F));
        rear_left.m_171599_("cube9", CubeListBuilder.m_171558_().m_171514_(22, 43)
                        .m_171488_(-7.0F, 0.0F, 1.0F, 12.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(5.0F, 1.0F, -2.0F, -0.0F, -0.0F, 0.3926991F));
        rear_left.m_171599_("cube10", CubeListBuilder.m_171558_().m_171514_(42, 53)
                        .m_171488_(-7.0F, -1.0F, 1.0F, 11.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(5.0F, 1.0F, -2.0F, -0.0F, -0.0F, 0.3926991F));
        rear_left.m_171599_("cube11", CubeListBuilder.m_171558_().m_171514_(58, 55)
                        .m_171488_(-7.0F, -1.0F, 0.0F, 10.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(5.0F, 1.0F, -2.0F, -0.0F, -0.0F, 0.3926991F));

        // rear_right's five boxes copy front_right's box values and pose exactly. Only their
        // m_171514_ pairs and the group offset (-3.5, 2, -3) differ.
        PartDefinition rear_right = body.m_171599_("rear_right", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-3.5F, 2.0F, -3.0F));
        rear_right.m_171599_("cube26", CubeListBuilder.m_171558_().m_171514_(50, 44)
                        .m_171488_(-7.0F, -1.0F, 3.0F, 14.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, 0.0F, -1.0F, 2.9149292F, -0.050203F, 2.844972F));
        rear_right.m_171599_("cube27", CubeListBuilder.m_171558_().m_171514_(0, 41)
                        .m_171488_(-7.0F, -1.0F, 2.0F, 14.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, 0.0F, -1.0F, 2.9149292F, -0.050203F, 2.844972F));
        rear_right.m_171599_("cube28", CubeListBuilder.m_171558_().m_171514_(40, 12)
                        .m_171488_(-7.0F, 0.0F, 1.0F, 14.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, 0.0F, -1.0F, 2.9149292F, -0.050203F, 2.844972F));
        rear_right.m_171599_("cube29", CubeListBuilder.m_171558_().m_171514_(22, 49)
                        .m_171488_(-7.0F, -1.0F, 1.0F, 13.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, 0.0F, -1.0F, 2.9149292F, -0.050203F, 2.844972F));
        rear_right.m_171599_("cube30", CubeListBuilder.m_171558_().m_171514_(42, 51)
                        .m_171488_(-7.0F, -1.0F, 0.0F, 12.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, 0.0F, -1.0F, 2.9149292F, -0.050203F, 2.844972F));

        // Every m_171514_ pair above lies between 0 and 58, below both 128 values passed here.
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }
}
