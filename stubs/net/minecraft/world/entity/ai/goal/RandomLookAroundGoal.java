// Stand-in of Minecraft 1.20.1: nothing turns a head here, so it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    public RandomLookAroundGoal(Mob mob) {
    }
}
