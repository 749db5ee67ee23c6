// Stand-in of Forge's loader: loads one @Mod class as Forge would, once per JVM.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    public static final List<String> MOD_IDS = new ArrayList<>();

    public static synchronized void load(Class<?> modClass) throws IOException, ReflectiveOperationException {
        String modId = modClass.getAnnotation(Mod.class).value();
        if (MOD_IDS.contains(modId)) {
            return;
        }
        try (InputStream toml = modClass.getClassLoader().getResourceAsStream("META-INF/mods.toml")) {
            // A regex search of the raw text, not a TOML parse, so a matching line inside a
            // comment also passes.
            if (toml == null || !Pattern.compile("modId\\s*=\\s*\"" + modId + "\"")
                    .matcher(new String(toml.readAllBytes(), StandardCharsets.UTF_8)).find()) {
                throw new IllegalStateException("META-INF/mods.toml does not list the mod " + modId);
            }
        }
        IEventBus modBus = new EventBus();
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
        for (Class<?> nested : modClass.getDeclaredClasses()) {
            Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(nested);
            }
        }
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new SpawnPlacementRegisterEvent());
        CreativeModeTabs.TABS.forEach((key, tab) -> modBus.post(new BuildCreativeModeTabContentsEvent(key, tab)));
        // Fires client render events unconditionally, where Forge fires them only on the client.
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        MOD_IDS.add(modId);
    }
}
