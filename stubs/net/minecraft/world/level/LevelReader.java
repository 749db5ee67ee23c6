// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FluidState;

public interface LevelReader {
    FluidState m_6425_(BlockPos pos);

    boolean solid(BlockPos pos);

    boolean m_45784_(Entity entity);

    boolean m_45786_(Entity entity);
}
