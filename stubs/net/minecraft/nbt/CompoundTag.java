// Stand-in of Minecraft 1.20.1.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean m_128425_(String key, int type) {
        Object value = values.get(key);
        // Only lists (9) and ints (3) match here; Minecraft's type 99 would match any number.
        return value != null && type == (value instanceof List ? 9 : value instanceof Integer ? 3 : 0);
    }

    public void m_128405_(String key, int value) { values.put(key, value); }
    public int m_128451_(String key) { return values.get(key) instanceof Integer value ? value : 0; }
    public Object get(String key) { return values.get(key); }
    public void put(String key, Object value) { values.put(key, value); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof List<?> list ? new ArrayList<>(list) : value));
        return copy;
    }
}
