// Stand-in of Minecraft 1.20.1.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

public final class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    private final PartPose initialPose;
    private final Map<String, ModelPart> children;

    /**
     * Holds no cubes and cannot render, and the constructor applies the pose itself; Minecraft
     * sets the initial pose during baking.
     */
    public ModelPart(PartPose initialPose, Map<String, ModelPart> children) {
        this.initialPose = initialPose;
        this.children = children;
        m_233569_();
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    public void m_233569_() {
        f_104200_ = initialPose.x();
        f_104201_ = initialPose.y();
        f_104202_ = initialPose.z();
        f_104203_ = initialPose.xRot();
        f_104204_ = initialPose.yRot();
        f_104205_ = initialPose.zRot();
    }
}
