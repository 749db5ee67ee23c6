// Stand-in of Forge.
package net.minecraftforge.event;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ServerLevelAccessor;

public final class ForgeEventFactory {
    public static boolean checkSpawnPosition(Mob mob, ServerLevelAccessor level, MobSpawnType spawnType) {
        // Posts no event, unlike Forge.
        return mob.checkSpawnRules(level, spawnType) && mob.m_6914_(level);
    }
}
