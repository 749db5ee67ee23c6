// Stand-in of Minecraft 1.20.1: poses the model and loads the texture; nothing is drawn.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends HierarchicalModel<T>> extends EntityRenderer<T> {
    protected final M model;

    protected MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    public M getModel() { return model; }
    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) { }

    public void render(T entity, float partialTick, PoseStack poseStack) {
        m_7546_(entity, poseStack, partialTick);
        // Limb swing and head yaw are always zero here, while Minecraft's renderer computes both
        // from the entity's movement and head rotation.
        model.m_6973_(entity, 0.0F, 0.0F, entity.f_19797_ + partialTick, 0.0F, entity.m_146909_());
        ResourceLocation texture = m_5478_(entity);
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(
                "assets/" + texture.namespace() + "/" + texture.path())) {
            if (in == null || ImageIO.read(in) == null) {
                throw new IllegalStateException("Missing texture " + texture);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
