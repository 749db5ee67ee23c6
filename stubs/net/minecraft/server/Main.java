// Stand-in of the game's client and server: a console that plays one player, a line at a time.
package net.minecraft.server;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.pelvano.mesosaurus.MesosaurusMod;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.fml.ModLoader;

public final class Main {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final Consumer<String> out;

    public Main(MinecraftServer server, ServerPlayer player, Consumer<String> out) {
        this.server = server;
        this.player = player;
        this.out = out;
    }

    /**
     * Unlike Minecraft's launcher, which starts a dedicated server from its settings files, this
     * loads the mod class, builds a server whose ocean boundary is the first argument or 1000,
     * adds one player and passes each trimmed line of standard input to handle.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(MesosaurusMod.class);
        MinecraftServer server = new MinecraftServer(args.length > 0 ? Integer.parseInt(args[0]) : 1000);
        Main console = new Main(server, server.addPlayer(), System.out::println);
        new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines()
                .forEach(line -> console.handle(line.trim()));
    }

    public void handle(String line) {
        String[] words = line.split(" +");
        ServerLevel level = server.m_129783_();
        ItemStack[] items = player.m_150109_().items;
        try {
            switch (line.startsWith("/") ? "/" : words[0]) {
                case "/" -> server.dispatcher.execute(line.substring(1),
                        new CommandSourceStack(server, player.position(), player, 2, out));
                case "tick" -> {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        server.tick();
                    }
                }
                case "use" -> use(level, Integer.parseInt(words[1]));
                case "anvil" -> anvil(items, Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                case "inv" -> {
                    out.accept("Inventory:");
                    for (int slot = 0; slot < items.length; slot++) {
                        if (!items[slot].m_41619_()) {
                            out.accept("  " + slot + " " + items[slot].m_41720_() + " x" + items[slot].getCount());
                        }
                    }
                }
                case "mobs" -> {
                    out.accept("Mobs:");
                    level.entities.stream().filter(Mob.class::isInstance).map(Mob.class::cast).forEach(mob -> out.accept(
                            "  " + mob.getType() + " at " + mob.m_20183_() + ", health " + mob.getHealth()
                                    + (mob instanceof TamableAnimal pet && pet.m_21824_() ? ", tame" : "")
                                    + (mob instanceof TamableAnimal pet && pet.m_21827_() ? ", sitting" : "")
                                    + (mob.m_5448_() == null ? "" : ", target " + mob.m_5448_().getType())));
                }
                default -> throw new IllegalArgumentException();
            }
        } catch (CommandSyntaxException e) {
            out.accept(e.getMessage());
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            out.accept("Usage: /<command> | tick [N] | use SLOT | anvil LEFT RIGHT | inv | mobs");
        }
        level.shown.forEach(out);
        level.shown.clear();
    }

    private void use(ServerLevel level, int slot) {
        ItemStack held = player.m_150109_().items[slot];
        player.m_150109_().selected = slot;
        if (held.m_41720_() instanceof SpawnEggItem egg) {
            out.accept(egg.use(level, player, held).toString());
            return;
        }
        level.m_6443_(TamableAnimal.class, player.m_20191_().m_82400_(8.0), mob -> player.m_20280_(mob) <= 64.0)
                .stream().min(Comparator.comparingDouble(player::m_20280_)).ifPresentOrElse(
                        mob -> out.accept(mob.interact(player, InteractionHand.MAIN_HAND).toString()),
                        () -> out.accept("Nothing to use it on within 8 blocks"));
    }

    private void anvil(ItemStack[] items, int left, int right) {
        AnvilUpdateEvent event = new AnvilUpdateEvent(items[left], items[right]);
        MinecraftForge.EVENT_BUS.post(event);
        ItemStack output = event.getOutput();
        if (output.m_41619_()) {
            out.accept("No result");
            return;
        }
        out.accept("Result: " + output + ", cost " + event.getCost() + " levels and " + event.getMaterialCost() + " of the right item");
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            output.m_41638_(slot).forEach((attribute, modifier) -> out.accept("  " + slot + " " + attribute.name() + " "
                    + modifier.operation() + " " + modifier.amount() + " (" + modifier.name() + ")"));
        }
        items[left] = output;
        items[right].m_41774_(event.getMaterialCost());
    }
}
