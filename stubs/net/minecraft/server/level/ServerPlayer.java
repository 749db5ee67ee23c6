// Stand-in of Minecraft 1.20.1.
package net.minecraft.server.level;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    public static final EntityType<ServerPlayer> TYPE = EntityType.vanilla("player", null, MobCategory.MISC, 0.6F, 1.8F,
            new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0).m_22265_());
    public ServerPlayer(ServerLevel level) { super(TYPE, level); }

    /**
     * The level argument is ignored; Minecraft changes dimension when it differs.
     */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        m_20219_(new Vec3(x, y, z));
        m_146922_(yRot);
        m_146926_(xRot);
    }
}
