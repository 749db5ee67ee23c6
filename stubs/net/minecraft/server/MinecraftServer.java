// Stand-in of Minecraft 1.20.1's server: biome modifiers, commands and the overworld.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer {
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public boolean pvp = true;
    private final List<Holder<Biome>> biomes =
            List.of(new Holder<>(Biomes.PLAINS, new Biome()), new Holder<>(Biomes.f_48166_, new Biome()));
    private final ServerLevel overworld;

    public MinecraftServer(int oceanX) throws IOException, URISyntaxException {
        overworld = new ServerLevel(this, oceanX, biomes.get(0), biomes.get(1));
        for (String modId : ModLoader.MOD_IDS) {
            applyBiomeModifiers(modId);
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    /**
     * Applies only forge:add_spawns files matched against one exact biome id with a single spawner
     * object; Forge also accepts biome tags, biome lists and lists of spawners, which this stub
     * either fails on or never matches.
     */
    private void applyBiomeModifiers(String modId) throws IOException, URISyntaxException {
        URL folder = getClass().getClassLoader().getResource("data/" + modId + "/forge/biome_modifier");
        if (folder == null) {
            return;
        }
        try (Stream<Path> files = Files.list(Path.of(folder.toURI()))) {
            for (Path file : files.toList()) {
                JsonObject modifier = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                JsonObject spawner = modifier.getAsJsonObject("spawners");
                EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.parse(spawner.get("type").getAsString()));
                biomes.stream().filter(biome -> modifier.get("type").getAsString().equals("forge:add_spawns")
                                && biome.key().m_135782_().toString().equals(modifier.get("biomes").getAsString()))
                        .forEach(biome -> biome.m_203334_().m_47518_().m_151798_(type.m_20674_()).m_146338_().add(
                                new MobSpawnSettings.SpawnerData(type, spawner.get("weight").getAsInt(),
                                        spawner.get("minCount").getAsInt(), spawner.get("maxCount").getAsInt())));
            }
        }
    }

    public ServerLevel m_129783_() { return overworld; }
    public boolean m_6998_() { return true; }

    public ServerPlayer addPlayer() {
        ServerPlayer player = new ServerPlayer(overworld);
        player.m_20219_(new Vec3(0.5, 64.0, 0.5));
        overworld.addFreshEntity(player);
        return player;
    }

    public void tick() { overworld.tick(); }
}
