// Stand-in of Minecraft 1.20.1: the only fluid is water.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;

public record FluidState(boolean water) {
    public boolean m_205070_(TagKey<FluidState> tag) { return water && tag == FluidTags.f_13131_; }
}
