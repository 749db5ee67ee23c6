// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public record AttributeModifier(UUID m_22209_, String name, double amount, Operation operation) {
    /**
     * Minecraft also has MULTIPLY_BASE and MULTIPLY_TOTAL.
     */
    public enum Operation { ADDITION }
}
