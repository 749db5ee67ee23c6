// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256731_ = new ResourceKey<>(ResourceLocation.parse("spawn_eggs"));
    public static final ResourceKey<CreativeModeTab> f_256968_ = new ResourceKey<>(ResourceLocation.parse("ingredients"));
    /**
     * Only these two tabs exist here, held in a plain map rather than a registry.
     */
    public static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> TABS =
            Map.of(f_256731_, new CreativeModeTab(), f_256968_, new CreativeModeTab());
}
