// Stand-in of Minecraft 1.20.1.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(MinecraftServer m_81377_, Vec3 m_81371_, ServerPlayer player,
                                 int permissionLevel, Consumer<String> output) {
    public boolean m_6761_(int level) { return permissionLevel >= level; }
    /**
     * The broadcast flag is ignored here; Minecraft also relays broadcast messages to operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) { output.accept(message.get().getString()); }
    public void m_81352_(Component message) { output.accept(message.getString()); }
    public ServerLevel m_81372_() { return m_81377_.m_129783_(); }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }
}
