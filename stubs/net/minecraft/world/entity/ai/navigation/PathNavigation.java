// Stand-in of Minecraft 1.20.1: no path finding; hands the goal to the move control until within a block.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob mob;
    private Vec3 goal;
    private double speed;
    public PathNavigation(Mob mob, Level level) { this.mob = mob; }

    /**
     * Always returns true, since no path is sought; Minecraft returns false when no path is found.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        goal = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) {
        return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
    }

    public void m_26573_() { goal = null; }
    public boolean isDone() { return goal == null; }

    public void tick() {
        if (goal != null && mob.m_20238_(goal) < 1.0) {
            goal = null;
        }
        if (goal != null) {
            mob.m_21566_().m_6849_(goal.f_82479_, goal.f_82480_, goal.f_82481_, speed);
        }
    }
}
