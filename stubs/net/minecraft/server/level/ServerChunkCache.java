// Stand-in of Minecraft 1.20.1.
package net.minecraft.server.level;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.NaturalSpawner;

public class ServerChunkCache {
    private NaturalSpawner.SpawnState lastSpawnState;
    public NaturalSpawner.SpawnState m_8485_() { return lastSpawnState; }

    void tick(ServerLevel level) {
        Object2IntOpenHashMap<MobCategory> counts = new Object2IntOpenHashMap<>();
        int players = 0;
        for (Entity entity : level.entities) {
            if (entity instanceof Player) {
                players++;
            } else if (entity instanceof Mob mob && !mob.isPersistenceRequired() && !mob.m_8023_()) {
                counts.addTo(mob.getType().m_20674_(), 1);
            }
        }
        // Spawnable chunks here scale with the player count alone, not with the chunks actually
        // loaded.
        lastSpawnState = new NaturalSpawner.SpawnState(289 * players, counts);
    }
}
