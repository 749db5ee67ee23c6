// Stand-in of Forge.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final ForgeRegistry<?> registry;

    RegistryObject(ResourceLocation id, ForgeRegistry<?> registry) {
        this.id = id;
        this.registry = registry;
    }

    /**
     * Looks the id up on every call, unlike Forge, which stores the value once the registry is
     * filled.
     */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) Objects.requireNonNull(registry.getValue(id), () -> "Registry Object not present: " + id);
    }
}
