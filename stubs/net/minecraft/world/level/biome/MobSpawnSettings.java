// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.util.random.Weight;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
    private final Map<MobCategory, WeightedRandomList<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);

    public WeightedRandomList<SpawnerData> m_151798_(MobCategory category) {
        // Stores an empty list for a missing category and returns that same list later;
        // Minecraft's getOrDefault stores nothing.
        return spawners.computeIfAbsent(category, key -> new WeightedRandomList<>(new ArrayList<>()));
    }

    public static class SpawnerData {
        public final EntityType<?> f_48404_;
        public final int f_48405_;
        public final int f_48406_;
        private final Weight weight;

        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
            f_48404_ = type;
            this.weight = new Weight(weight);
            f_48405_ = minCount;
            f_48406_ = maxCount;
        }

        public Weight m_142631_() { return weight; }
    }
}
