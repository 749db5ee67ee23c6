/*
 * Builds a small test world: it loads the mod, creates a MinecraftServer from oceanX with its
 * level and one player, and attaches a console whose printed lines go into out. Console input and
 * direct dispatch both write to that one list, and the level's entity list serves as the source
 * for class-filtered lookups.
 */
package com.pelvano.mesosaurus;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.pelvano.mesosaurus.entity.MesosaurusEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;

final class Game {
    final MinecraftServer server;
    final ServerLevel level;
    final ServerPlayer player;
    /**
     * Shared by the console and execute; run clears it first but execute does not, so execute
     * output is appended after anything already there.
     */
    final List<String> out = new ArrayList<>();
    private final Main console;

    Game(int oceanX) throws Exception {
        ModLoader.load(MesosaurusMod.class);
        server = new MinecraftServer(oceanX);
        level = server.m_129783_();
        player = server.addPlayer();
        console = new Main(server, player, out::add);
    }

    Game() throws Exception {
        this(1000);
    }

    /**
     * Lines are handled one at a time in order, and only the output of this call is returned,
     * joined with newlines; no lines gives an empty string.
     */
    String run(String... lines) {
        out.clear();
        for (String line : lines) {
            console.handle(line);
        }
        return String.join("\n", out);
    }

    int execute(String command, ServerPlayer source, int permission) throws CommandSyntaxException {
        // The source is always placed at the test player's position, even when source is another
        // player or null; only source decides whether a player is present.
        return server.dispatcher.execute(command, new CommandSourceStack(server, player.position(), source, permission, out::add));
    }

    MesosaurusEntity mesosaurus(double x, double y, double z) {
        MesosaurusEntity mob = MesosaurusMod.MESOSAURUS.get().m_20615_(level);
        mob.m_20219_(new Vec3(x, y, z));
        // The mob is positioned before being added, so it enters the level at the given
        // coordinates.
        level.addFreshEntity(mob);
        return mob;
    }

    <T extends Entity> List<T> all(Class<T> type) {
        // Matches come back in the level's entity order, which callers rely on when they index
        // into the list.
        return level.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }
}
