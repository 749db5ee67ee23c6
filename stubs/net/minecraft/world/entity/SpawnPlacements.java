// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public final class SpawnPlacements {
    public static final Map<EntityType<?>, Data> DATA = new HashMap<>();
    /**
     * An unregistered type throws here, while Minecraft falls back to a no-restrictions type this
     * enum lacks.
     */
    public static Type m_21752_(EntityType<?> type) { return DATA.get(type).type(); }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean m_217074_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason,
                                                      BlockPos pos, RandomSource random) {
        Data data = DATA.get(type);
        return data == null || ((SpawnPredicate<T>) data.predicate()).test(type, level, reason, pos, random);
    }

    public record Data(Type type, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {
    }

    public enum Type { IN_WATER }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random);
    }
}
