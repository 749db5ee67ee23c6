// Stand-in of Minecraft 1.20.1: the position rule and spawn state, with no spawning cycle.
package net.minecraft.world.level;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;

public final class NaturalSpawner {
    public static boolean m_47051_(SpawnPlacements.Type type, LevelReader level, BlockPos pos, EntityType<?> entityType) {
        // Ignores type and entityType; Minecraft's own check branches on placement type.
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_) && !level.solid(pos.m_7494_());
    }

    public record SpawnState(int m_47126_, Object2IntMap<MobCategory> m_47148_) {
    }
}
