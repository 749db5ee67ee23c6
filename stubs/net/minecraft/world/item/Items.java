// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item f_42526_ = register("cod", new Item(new Item.Properties()));
    public static final Item f_42527_ = register("salmon", new Item(new Item.Properties()));
    public static final Item f_42528_ = register("tropical_fish", new Item(new Item.Properties()));
    public static final Item f_42529_ = register("pufferfish", new Item(new Item.Properties()));
    public static final Item f_42553_ = fishEgg("cod");
    public static final Item f_42638_ = fishEgg("salmon");
    public static final Item f_42598_ = fishEgg("pufferfish");
    public static final Item f_42635_ = fishEgg("tropical_fish");
    public static final Item f_42469_ = register("iron_chestplate", new ArmorItem(EquipmentSlot.CHEST, 6, new Item.Properties()));
    public static final Item f_42146_ = register("anvil", new Item(new Item.Properties()));
    public static final Item f_42612_ = register("experience_bottle", new Item(new Item.Properties()));

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(ResourceLocation.parse(id), item);
        return item;
    }

    /**
     * All four eggs make a plain fish with no goals, one size and zero colors, unlike Minecraft's
     * distinct cod, salmon, pufferfish and tropical fish.
     */
    private static Item fishEgg(String fish) {
        EntityType<AbstractFish> type = EntityType.vanilla(fish, AbstractFish::new, MobCategory.WATER_AMBIENT, 0.5F, 0.3F,
                Mob.m_21552_().m_22268_(Attributes.f_22276_, 3.0).m_22265_());
        return register(fish + "_spawn_egg", new SpawnEggItem(() -> type, 0, 0, new Item.Properties()));
    }
}
