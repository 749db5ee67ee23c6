/*
 * Draws MesosaurusEntity with a MesosaurusModel baked from MesosaurusModel.LAYER and one fixed
 * texture, passing 0.25F as MobRenderer's shadow radius. The pose stack is shrunk by MODEL_SCALE
 * before the model is drawn.
 */
package com.pelvano.mesosaurus.client;

import com.pelvano.mesosaurus.entity.MesosaurusEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public final class MesosaurusRenderer extends MobRenderer<MesosaurusEntity, MesosaurusModel> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "mesosaurus", "textures/entity/mesosaurus.png");

    public MesosaurusRenderer(EntityRendererProvider.Context context) {
        super(context, new MesosaurusModel(context.m_174023_(MesosaurusModel.LAYER)), 0.25F);
    }

    @Override
    protected void m_7546_(MesosaurusEntity entity, PoseStack poseStack, float partialTick) {
        float scale = MesosaurusGeometry.MODEL_SCALE;
        poseStack.m_85841_(scale, scale, scale);
    }

    @Override
    public ResourceLocation m_5478_(MesosaurusEntity entity) {
        return TEXTURE;
    }
}
