// Stand-in of Minecraft 1.20.1.
package net.minecraft.util.random;

public record Weight(int m_146281_) {
}
