// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Biomes {
    public static final ResourceKey<Biome> PLAINS = new ResourceKey<>(ResourceLocation.parse("plains"));
    public static final ResourceKey<Biome> f_48166_ = new ResourceKey<>(ResourceLocation.parse("warm_ocean"));
}
