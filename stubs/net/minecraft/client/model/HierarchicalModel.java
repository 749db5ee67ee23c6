// Stand-in of Minecraft 1.20.1.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/**
 * Has no rendering here; Minecraft's version draws its root part.
 */
public abstract class HierarchicalModel<E extends Entity> {
    public abstract ModelPart m_142109_();

    public abstract void m_6973_(E entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                                 float headPitch);
}
