// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key f_46134_ = new Key();
    /**
     * Only this one rule exists here.
     */
    public final Map<Key, Boolean> values = new HashMap<>(Map.of(f_46134_, true));
    public boolean m_46207_(Key key) { return values.get(key); }

    public static final class Key {
    }
}
