// Stand-in of Minecraft 1.20.1.
package net.minecraft.util.random;

import java.util.List;

public record WeightedRandomList<E>(List<E> m_146338_) {
}
