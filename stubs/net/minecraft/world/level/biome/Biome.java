// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.level.biome;

public class Biome {
    private final MobSpawnSettings mobSettings = new MobSpawnSettings();
    public MobSpawnSettings m_47518_() { return mobSettings; }
}
