// Stand-in of Minecraft 1.20.1: keeps the look target; nothing turns a head here.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    public Entity lookAt;

    public LookControl(Mob mob) { }

    public void m_24960_(Entity entity, float maxYRot, float maxXRot) { lookAt = entity; }
}
