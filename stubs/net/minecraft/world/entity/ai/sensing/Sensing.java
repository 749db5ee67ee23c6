// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class Sensing {
    private final Mob mob;
    public Sensing(Mob mob) { this.mob = mob; }

    /**
     * Samples fifteen points on the line, without Minecraft's per-tick cache.
     */
    public boolean m_148306_(Entity other) {
        for (int step = 1; step < 16; step++) {
            Vec3 point = mob.position().m_165921_(other.position(), step / 16.0);
            if (mob.m_9236_().solid(BlockPos.m_274446_(point))) {
                return false;
            }
        }
        return true;
    }
}
