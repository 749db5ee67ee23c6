// Stand-in of Forge.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ForgeRegistry<T> registry;
    private final String modId;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ForgeRegistry<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <B> DeferredRegister<B> create(ForgeRegistry<B> registry, String modId) {
        return new DeferredRegister<>(registry, modId);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(modId, name);
        // A repeated name replaces the earlier entry; Forge throws on duplicate registration.
        entries.put(id, supplier);
        return new RegistryObject<>(id, registry);
    }

    public void register(IEventBus bus) { bus.addListener(this::onRegister); }

    private void onRegister(RegisterEvent event) {
        if (event.getRegistry() == registry) {
            entries.forEach((id, supplier) -> registry.register(id, supplier.get()));
        }
    }
}
