// Stand-in of Minecraft 1.20.1: the overworld, two biomes split at oceanX.
package net.minecraft.server.level;

import com.mojang.datafixers.util.Pair;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private final Holder<Biome> plains;
    private final Holder<Biome> ocean;

    public ServerLevel(MinecraftServer server, int oceanX, Holder<Biome> plains, Holder<Biome> ocean) {
        super(false, oceanX, server);
        this.plains = plains;
        this.ocean = ocean;
    }

    /**
     * Biomes here depend only on x against the ocean boundary, not on generated terrain.
     */
    public Holder<Biome> m_204166_(BlockPos pos) { return isOcean(pos.m_123341_()) ? ocean : plains; }

    /**
     * Searches only at the origin's height and ignores verticalStep, unlike Minecraft's
     * three-dimensional search.
     */
    public Pair<BlockPos, Holder<Biome>> m_215069_(Predicate<Holder<Biome>> filter, BlockPos origin, int radius,
                                                   int horizontalStep, int verticalStep) {
        for (int ring = 0; ring <= radius; ring += horizontalStep) {
            BlockPos best = null;
            long bestDistance = Long.MAX_VALUE;
            for (int dx = -ring; dx <= ring; dx += horizontalStep) {
                for (int dz = -ring; dz <= ring; dz += horizontalStep) {
                    long distance = (long) dx * dx + (long) dz * dz;
                    if (Math.max(Math.abs(dx), Math.abs(dz)) == ring && distance < bestDistance
                            && filter.test(m_204166_(origin.m_7918_(dx, 0, dz)))) {
                        best = origin.m_7918_(dx, 0, dz);
                        bestDistance = distance;
                    }
                }
            }
            if (best != null) {
                return new Pair<>(best, m_204166_(best));
            }
        }
        return null;
    }

    public ServerChunkCache m_7726_() { return chunkSource; }

    @Override
    public void tick() {
        chunkSource.tick(this);
        super.tick();
    }
}
