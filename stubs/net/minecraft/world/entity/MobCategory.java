// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.entity;

public enum MobCategory {
    WATER_CREATURE(5), WATER_AMBIENT(20), MISC(-1);

    private final int max;
    MobCategory(int max) { this.max = max; }
    public int m_21608_() { return max; }
}
