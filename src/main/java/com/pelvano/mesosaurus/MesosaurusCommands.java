/*
 * Builds the operator command tree "mesosaurus", whose subcommands support manual testing: a help
 * text, a teleport to a warm ocean, a spawn beside the caller, a test item kit and a report on why
 * natural spawning may or may not happen nearby. Each handler takes the command source, works in a
 * level, replies in chat through the source and returns 1 on success or 0 on failure, as Brigadier
 * expects. The spawn and check handlers both scan small groups of positions around the caller, the
 * first looking for a matching fluid and the second running the natural spawn checks on a probe
 * entity.
 */
package com.pelvano.mesosaurus;

import com.pelvano.mesosaurus.entity.MesosaurusEntity;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.datafixers.util.Pair;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Команды для проверки мода.
 */
public final class MesosaurusCommands {
    /**
     * This is an instance listener, so it fires only because the mod constructor registers a
     * MesosaurusCommands object on the Forge event bus, and it builds the tree again for each
     * command registration event.
     */
    @SubscribeEvent
    public void register(RegisterCommandsEvent event) {
        // The root literal runs help when no subcommand is given; the requires predicate, called
        // with the value 2, gates the root node, so every subcommand under it shares the same
        // gate.
        event.getDispatcher().register(Commands.m_82127_("mesosaurus")
                .requires(source -> source.m_6761_(2))
                .executes(context -> help(context.getSource()))
                .then(Commands.m_82127_("ocean").executes(context -> teleportToOcean(context.getSource())))
                .then(Commands.m_82127_("spawn").executes(context -> spawn(context.getSource())))
                .then(Commands.m_82127_("kit").executes(context -> giveTestKit(context.getSource())))
                .then(Commands.m_82127_("check").executes(context -> checkNaturalSpawn(context.getSource()))));
    }

    /**
     * Nothing generates this text from the registered tree, so it must be edited by hand whenever
     * a subcommand is added, renamed or removed.
     */
    private static int help(CommandSourceStack source) {
        source.m_288197_(() -> Component.m_237113_(
                "/mesosaurus ocean — телепорт в ближайший тёплый океан\n"
                        + "/mesosaurus spawn — создать Mesosaurus рядом\n"
                        + "/mesosaurus kit — получить рыбу, чешую, броню и наковальню для проверки\n"
                        + "/mesosaurus check — проверить условия естественного спавна и найти особей рядом"),
                false);
        return 1;
    }

    /**
     * Gathers several independent diagnostics at the caller's block position and joins them into
     * one chat message; no check stops the others, so a failing condition only shows up as a value
     * in the report.
     */
    private static int checkNaturalSpawn(CommandSourceStack source) {
        ServerLevel level = source.m_81372_();
        BlockPos origin = BlockPos.m_274446_(source.m_81371_());
        var type = MesosaurusMod.MESOSAURUS.get();
        MobCategory category = type.m_20674_();

        // The biome id falls back to the placeholder text when the holder has no key; the table
        // lookup searches only the entity's own mob category and keeps the first entry whose type
        // is exactly this entity type, ignoring any later duplicates.
        Holder<Biome> biome = level.m_204166_(origin);
        String biomeId = biome.m_203543_().map(key -> key.m_135782_().toString()).orElse("неизвестный");
        Optional<MobSpawnSettings.SpawnerData> entry = biome.m_203334_().m_47518_().m_151798_(category)
                .m_146338_().stream().filter(spawn -> spawn.f_48404_ == type).findFirst();
        String spawnTable = entry.map(spawn -> "да, вес " + spawn.m_142631_().m_146281_()
                + ", группа " + spawn.f_48405_ + "–" + spawn.f_48406_).orElse("нет");

        // Stays as the placeholder text when the chunk source has no spawn state yet, which the
        // null check below handles instead of failing.
        String categoryLimit = "пока нет данных";
        ServerChunkCache chunkSource = level.m_7726_();
        NaturalSpawner.SpawnState spawnState = chunkSource.m_8485_();
        if (spawnState != null) {
            // 289 = 17 * 17 чанков вокруг игрока, как в ванильном расчёте лимита
            int limit = category.m_21608_() * spawnState.m_47126_() / 289;
            // The limit uses integer division: with a category value of 5 and 300 counted chunks,
            // 5 * 300 / 289 = 1500 / 289 = 5, while 100 chunks give 500 / 289 = 1; the "full"
            // suffix appears once the current count reaches the limit.
            int current = spawnState.m_47148_().getInt(category);
            categoryLimit = current + "/" + limit + (current >= limit ? " — заполнен" : "");
        }

        // The box reaches 128 blocks each way and acts as a cheap prefilter; the squared distance
        // test (128 * 128 = 16384) then keeps only entities inside a sphere of radius 128.
        List<MesosaurusEntity> nearby = level.m_6443_(MesosaurusEntity.class,
                new AABB(origin).m_82400_(128),
                entity -> entity.m_20238_(source.m_81371_()) <= 128 * 128);
        StringBuilder locations = new StringBuilder();
        // Only the three closest entities are listed, sorted by the same squared distance, while
        // the count in the report still covers every match; a line gets the tamed suffix when the
        // entity's boolean check returns true.
        nearby.stream()
                .sorted(Comparator.comparingDouble(entity -> entity.m_20238_(source.m_81371_())))
                .limit(3)
                .forEach(entity -> {
                    BlockPos pos = entity.m_20183_();
                    locations.append("\n  ").append(pos.m_123341_()).append(' ').append(pos.m_123342_()).append(' ')
                            .append(pos.m_123343_()).append(entity.m_21824_() ? " (приручён)" : "");
                });

        boolean suitableWater = hasNearbyNaturalSpawnWater(level, origin);
        // The water line repeats the scan bounds of hasNearbyNaturalSpawnWater (4 blocks sideways,
        // 8 deep), so changing those loops means changing this text as well.
        String report = "Биом: " + biomeId + "\n"
                + "Mesosaurus в таблице спавна: " + spawnTable + "\n"
                + "Правило doMobSpawning: " + level.m_46469_().m_46207_(GameRules.f_46134_) + "\n"
                + "Спавн животных разрешён сервером: " + level.m_7654_().m_6998_() + "\n"
                + "Общий лимит Mesosaurus, кальмаров и дельфинов: " + categoryLimit + "\n"
                + "Подходящая вода рядом: " + (suitableWater ? "да" : "не найдена в пределах 4 блоков и глубины 8 блоков") + "\n"
                + "Mesosaurus в радиусе 128 блоков (загруженные чанки): " + nearby.size() + locations + "\n"
                + "Естественный спавн происходит дальше 24 блоков от игрока и точки спавна мира.\n"
                + "Локальный лимит у игроков и настройки других модов тоже могут ограничивать спавн.";
        source.m_288197_(() -> Component.m_237113_(report), false);
        return 1;
    }

    /**
     * Tests up to 9 depths of a 9 by 9 square, 729 positions at and below origin, and answers
     * whether any one of them passes the placement check, then the spawn rule registered in
     * MesosaurusMod, then the Forge spawn position check.
     */
    private static boolean hasNearbyNaturalSpawnWater(ServerLevel level, BlockPos origin) {
        var type = MesosaurusMod.MESOSAURUS.get();
        // One probe entity is created and moved to each candidate, because the Forge check takes
        // an entity rather than a position; if creation returns null, the whole test answers
        // false.
        MesosaurusEntity probe = type.m_20615_(level);
        if (probe == null) {
            return false;
        }
        // The origin's own layer is tried first, then each deeper layer, with dx and dz ascending,
        // and the first passing candidate ends the search, so the result says only whether such a
        // position exists, not where it is.
        for (int depth = 0; depth <= 8; depth++) {
            for (int dx = -4; dx <= 4; dx++) {
                for (int dz = -4; dz <= 4; dz++) {
                    BlockPos candidate = origin.m_7918_(dx, -depth, dz);
                    // The two static checks short-circuit, so the probe is moved and the Forge
                    // check runs only for positions that already pass both; the spawn rule gets
                    // the level's own random source, so a rule that uses randomness can answer
                    // differently on repeated runs.
                    if (NaturalSpawner.m_47051_(SpawnPlacements.m_21752_(type), level, candidate, type)
                            && SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, candidate,
                            level.f_46441_)) {
                        // The probe has to be moved before the Forge check, because that check
                        // reads the probe and is not given the candidate.
                        probe.m_20219_(Vec3.m_82539_(candidate));
                        if (ForgeEventFactory.checkSpawnPosition(probe, level, MobSpawnType.NATURAL)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The player lookup can throw CommandSyntaxException, which the method passes on to Brigadier,
     * and the progress message is sent before the biome search starts.
     */
    private static int teleportToOcean(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();
        // The level is taken from the server rather than from the source, as the other commands
        // do, so both the search and the teleport run in that level whatever level the player is
        // in.
        ServerLevel level = source.m_81377_().m_129783_();
        source.m_288197_(() -> Component.m_237113_("Ищу ближайший тёплый океан..."), false);
        // The predicate matches only the one biome key; the error text below states that 6400 is
        // the search radius in blocks.
        Pair<BlockPos, Holder<Biome>> found = level.m_215069_(biome -> biome.m_203565_(Biomes.f_48166_),
                player.m_20183_(), 6400, 32, 64);
        // A null result sends an error and returns 0, and the player is not moved.
        if (found == null) {
            source.m_81352_(Component.m_237113_("Тёплый океан не найден в радиусе 6400 блоков. Переместитесь дальше и повторите команду."));
            return 0;
        }
        BlockPos pos = found.getFirst();
        // y is one above the heightmap value for that column, and 0.5 is added to x and z so the
        // player is placed at the centre of the block; the player's current two angle values are
        // passed through unchanged.
        int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.m_123341_(), pos.m_123343_()) + 1;
        player.m_8999_(level, pos.m_123341_() + 0.5, y, pos.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
        player.f_19789_ = 0.0F;
        source.m_288197_(() -> Component.m_237113_("Тёплый океан: " + pos.m_123341_() + " " + y + " " + pos.m_123343_() + ". "
                + "Теперь используйте /mesosaurus spawn и /mesosaurus kit."), false);
        return 1;
    }

    /**
     * Spawns at the first matching fluid position near the caller, or at the caller's own block
     * when none is found, and the reply tells the user which case happened; a null result from the
     * spawn call sends an error and returns 0.
     */
    private static int spawn(CommandSourceStack source) {
        ServerLevel level = source.m_81372_();
        BlockPos origin = BlockPos.m_274446_(source.m_81371_());
        BlockPos spawnPos = findNearbyWater(level, origin);
        boolean inWater = spawnPos != null;
        if (!inWater) {
            spawnPos = origin;
        }
        MesosaurusEntity entity = MesosaurusMod.MESOSAURUS.get().m_262496_(level, spawnPos, MobSpawnType.COMMAND);
        if (entity == null) {
            source.m_81352_(Component.m_237113_("Не удалось создать Mesosaurus."));
            return 0;
        }
        entity.m_21530_();
        source.m_288197_(() -> Component.m_237113_("Mesosaurus создан рядом (15 HP)."
                + (inWater ? "" : " Воды рядом нет: через минуту на суше он начнёт высыхать.")), false);
        return 1;
    }

    /**
     * Walks square rings of growing radius from 0 to 4, so nearer columns are always tried before
     * farther ones; returns null when none of the 81 columns has the fluid at any tested height.
     */
    private static BlockPos findNearbyWater(ServerLevel level, BlockPos origin) {
        for (int radius = 0; radius <= 4; radius++) {
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    // Skips the cells inside the ring, since a smaller radius already covered
                    // them: for radius 2 the loops visit 25 cells, and only the 16 with max(|x|,
                    // |z|) = 2 get past this check.
                    if (Math.max(Math.abs(x), Math.abs(z)) != radius) {
                        continue;
                    }
                    // Heights below the origin are tried first, then the origin's own height, then
                    // one above, so a column with the fluid at both -1 and 0 returns the -1
                    // position.
                    for (int y : new int[]{-1, -2, -3, 0, 1}) {
                        BlockPos pos = origin.m_7918_(x, y, z);
                        if (level.m_6425_(pos).m_205070_(FluidTags.f_13131_)) {
                            return pos;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Hands out a fixed list of stacks through give and then sends one summary; the summary tells
     * the player what the items are for, so it must be kept in step with this list.
     */
    private static int giveTestKit(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();
        give(player, Items.f_42526_, 16);
        give(player, Items.f_42527_, 16);
        give(player, Items.f_42528_, 16);
        give(player, Items.f_42529_, 16);
        give(player, Items.f_42553_, 4);
        give(player, Items.f_42638_, 4);
        give(player, Items.f_42598_, 4);
        give(player, Items.f_42635_, 4);
        give(player, MesosaurusMod.SCALE.get(), 8);
        give(player, Items.f_42469_, 1);
        give(player, Items.f_42146_, 1);
        give(player, Items.f_42612_, 32);
        source.m_288197_(() -> Component.m_237113_("Тестовый набор выдан. Рыба — для приручения, яйца рыб — для проверки охоты. "
                + "Усиление брони: нагрудник слева, чешуя справа в наковальне; цена — 5 уровней."), false);
        return 1;
    }

    /**
     * The stack is dropped for the player only when adding it to the inventory returns false.
     */
    private static void give(ServerPlayer player, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        if (!player.m_150109_().m_36054_(stack)) {
            player.m_36176_(stack, false);
        }
    }
}
