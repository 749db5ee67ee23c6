// Stand-in of Minecraft 1.20.1.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    public static final EntityType<ItemEntity> TYPE = EntityType.vanilla("item", null, MobCategory.MISC, 0.25F, 0.25F, null);
    public final ItemStack stack;

    public ItemEntity(Level level, Vec3 pos, ItemStack stack) {
        super(TYPE, level);
        this.stack = stack;
        // No random motion is given, unlike Minecraft's constructor.
        m_20219_(pos);
    }
}
