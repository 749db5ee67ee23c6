// Stand-in of Minecraft 1.20.1: a plain fish with no goals, for the game's four fish.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class AbstractFish extends PathfinderMob {
    public AbstractFish(EntityType<? extends AbstractFish> type, Level level) { super(type, level); }
}
