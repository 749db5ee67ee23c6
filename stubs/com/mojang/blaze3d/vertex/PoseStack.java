// Stand-in of Minecraft 1.20.1.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float scaleZ = 1.0F;

    /**
     * Only running scale factors are kept here; Minecraft's pose stack multiplies a matrix and
     * supports push and pop.
     */
    public void m_85841_(float x, float y, float z) {
        scaleX *= x;
        scaleY *= y;
        scaleZ *= z;
    }
}
