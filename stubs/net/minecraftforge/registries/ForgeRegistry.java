// Stand-in of Forge.
package net.minecraftforge.registries;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final BiMap<ResourceLocation, V> entries = HashBiMap.create();
    public void register(ResourceLocation id, V value) { entries.put(id, value); }
    /**
     * An unknown id gives null here, unlike Forge, where registries with a default key, such as
     * items and entity types, give that default.
     */
    public V getValue(ResourceLocation id) { return entries.get(id); }
    public ResourceLocation getKey(V value) { return entries.inverse().get(value); }
}
