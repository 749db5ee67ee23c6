// Stand-in of Forge.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public record FMLJavaModLoadingContext(IEventBus getModEventBus) {
}
