/*
 * Registers the mod's entity type and two items through deferred registers on the mod event bus,
 * puts those items into creative tabs, and registers the scale anvil handler and the command
 * object on the Forge event bus. Nested static subscribers give the entity its attributes and its
 * in-water spawn placement, and, on the client only, its model layer and renderer. Code elsewhere
 * calls MESOSAURUS.get(), which only resolves after these registrations have taken effect.
 */
package com.pelvano.mesosaurus;

import com.pelvano.mesosaurus.client.MesosaurusModel;
import com.pelvano.mesosaurus.client.MesosaurusRenderer;
import com.pelvano.mesosaurus.entity.MesosaurusEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(MesosaurusMod.MODID)
public final class MesosaurusMod {
    public static final String MODID = "mesosaurus";

    private static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    private static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /**
     * The water creature category decides which spawn table entries and shared limit the check
     * command reads; the string passed last matches the registry name.
     */
    public static final RegistryObject<EntityType<MesosaurusEntity>> MESOSAURUS = ENTITIES.register("mesosaurus",
            () -> EntityType.Builder.m_20704_(MesosaurusEntity::new, MobCategory.WATER_CREATURE)
                    .m_20699_(0.5F, 0.3F)
                    .m_20702_(8)
                    .m_20712_("mesosaurus"));

    public static final RegistryObject<Item> SCALE = ITEMS.register("mesosaurus_scale",
            () -> new Item(new Item.Properties()));

    /**
     * The egg is given the RegistryObject itself rather than get(), so the entity type is looked
     * up later instead of while the items are being built.
     */
    public static final RegistryObject<Item> SPAWN_EGG = ITEMS.register("mesosaurus_spawn_egg",
            () -> new ForgeSpawnEggItem(MESOSAURUS, 0x484B30, 0xADA0C5, new Item.Properties()));

    /**
     * Both deferred registers must be attached to the mod bus here, or their entries are never
     * created; the commands object is registered as an instance, which is what lets its non-static
     * listener receive the command event.
     */
    public MesosaurusMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        ENTITIES.register(modEventBus);
        ITEMS.register(modEventBus);
        modEventBus.addListener(this::addCreativeItems);
        MinecraftForge.EVENT_BUS.register(new ScaleAnvilHandler());
        MinecraftForge.EVENT_BUS.register(new MesosaurusCommands());
    }

    /**
     * Tab keys are compared by reference, and each item is added to at most one tab: the spawn egg
     * to one tab and the scale to another.
     */
    private void addCreativeItems(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            event.accept(SPAWN_EGG);
        } else if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.accept(SCALE);
        }
    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class ModEvents {
        @SubscribeEvent
        public static void attributes(EntityAttributeCreationEvent event) {
            // Binds the attribute set built by MesosaurusEntity.createAttributes to the registered
            // type.
            event.put(MESOSAURUS.get(), MesosaurusEntity.createAttributes().m_22265_());
        }

        @SubscribeEvent
        public static void spawnPlacement(SpawnPlacementRegisterEvent event) {
            // REPLACE overrides any placement already registered for the type; this in-water
            // placement and checkSpawnRules are what hasNearbyNaturalSpawnWater in the commands
            // tests.
            event.register(MESOSAURUS.get(), SpawnPlacements.Type.IN_WATER,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    MesosaurusEntity::checkSpawnRules,
                    SpawnPlacementRegisterEvent.Operation.REPLACE);
        }
    }

    /**
     * Limited to the client side, so the renderer and model classes are only used there.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class ClientEvents {
        @SubscribeEvent
        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(MesosaurusModel.LAYER, MesosaurusModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(MESOSAURUS.get(), MesosaurusRenderer::new);
        }
    }
}
