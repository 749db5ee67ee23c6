// Stand-in of Minecraft 1.20.1.
package net.minecraft.util;

public final class Mth {
    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    public static float m_14189_(float delta, float start, float end) {
        return start + delta * wrapDegrees(end - start);
    }

    public static float wrapDegrees(float degrees) {
        float wrapped = degrees % 360.0F;
        return wrapped >= 180.0F ? wrapped - 360.0F : wrapped < -180.0F ? wrapped + 360.0F : wrapped;
    }

    /**
     * Exact Math.sin here; Minecraft reads a sine table, so results differ slightly.
     */
    public static float m_14031_(float value) { return (float) Math.sin(value); }
    public static float m_14089_(float value) { return (float) Math.cos(value); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
}
