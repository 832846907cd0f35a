/*
 * Runs a line-driven console around the game client: main builds an Example, whose constructor
 * creates the Minecraft client, then passes each line read from standard input to run until input
 * ends or run returns false. runLine handles the host's own words (quit, tick, click, screenshot,
 * complete) against the client. In a joined world, a line starting with "/" goes to
 * Minecraft.sendCommand, the words known to playerAction act directly on the first server player,
 * and any other text becomes chat. A ReportedException from any step becomes a saved crash report
 * that ends the loop and sets exit code 255. Any other RuntimeException only prints a "! " line,
 * and reading continues.
 */
package com.pelvovio.example;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import javax.imageio.ImageIO;
import com.mojang.brigadier.suggestion.Suggestion;
import net.minecraft.CrashReport;
import net.minecraft.ReportedException;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/** Plays the host's part: starts the game with the mod loaded and takes what a player types, one line at a time. */
public final class Example {
    /**
     * Passed to the Minecraft constructor, which gives it to the MinecraftServer built on joining
     * singleplayer, so every run starts its world from the same seed.
     */
    public static final long SEED = 20261211L;
    /**
     * Root folder for the screenshots and crash-reports folders written here; also given to
     * Minecraft for its options and config.
     */
    private final Path gameDir;
    /**
     * Sink for every line this class prints; main passes System.out::println.
     */
    private final Consumer<String> out;
    private final Minecraft minecraft;
    /**
     * Cleared by "quit" or by a crash; run returns false once this is false or the client reports
     * it has stopped.
     */
    private boolean running = true;

    public Example(Path gameDir, Consumer<String> out) {
        this.gameDir = gameDir;
        this.out = out;
        // Building the client opens the window and loads the mods; the Window constructor throws
        // IllegalStateException when GLFW has no display, and main catches that.
        this.minecraft = new Minecraft(gameDir, SEED, out);
    }

    public static void main(String[] args) throws IOException {
        Example game;
        try {
            // With no argument the game folder is "run", resolved against the working directory.
            game = new Example(Path.of(args.length > 0 ? args[0] : "run"), System.out::println);
        } catch (IllegalStateException e) {
            System.err.println("Cannot start the game: " + e.getMessage());
            System.exit(1);
            // The return is needed because Java's definite-assignment rules cannot see that
            // System.exit never returns, so game would count as unassigned below.
            return;
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The loop body is empty because run does the work; the loop ends when standard input is
        // exhausted (readLine gives null) or run returns false.
        for (String line = in.readLine(); line != null && game.run(line); line = in.readLine()) {
        }
        // Exit code 255 only after crash() has run; quitting or reaching the end of input gives 0.
        System.exit(game.crashed ? 255 : 0);
    }

    private boolean crashed;

    public Minecraft minecraft() {
        return minecraft;
    }

    /** Runs one typed line; false once the game has stopped. */
    public boolean run(String line) {
        // ReportedException extends RuntimeException, so it must be caught before the general
        // case, or a crash would print as a plain "! " message and the game would carry on.
        try {
            runLine(line.stripLeading());
        } catch (ReportedException e) {
            crash(e.m_134761_());
        } catch (RuntimeException e) {
            // Bad input lands here and does not stop the game; for example, "tp 1" prints "! Index
            // 2 out of bounds for length 2" and "tick x" prints the NumberFormatException message.
            out.accept("! " + e.getMessage());
        }
        return running && minecraft.isRunning();
    }

    private void runLine(String line) throws ReportedException {
        // The line arrives with leading space already removed, and strip drops trailing space, so
        // an empty or blank line splits to [""] and matches the first case.
        String[] w = line.strip().split("\\s+");
        switch (w[0]) {
            case "" -> { }
            case "quit" -> running = false;
            case "tick" -> {
                // With no count one tick runs; the loop also stops early if the client stops
                // during one of the ticks.
                int n = w.length > 1 ? Integer.parseInt(w[1]) : 1;
                for (int i = 0; i < n && minecraft.isRunning(); i++) {
                    minecraft.tick();
                }
            }
            // Skips "click" plus one separator character, so "click Singleplayer" gives the label
            // "Singleplayer"; a bare "click" throws StringIndexOutOfBoundsException, which run
            // prints.
            case "click" -> click(line.substring(6).strip());
            case "screenshot" -> screenshot(w[1]);
            // Skips "complete" and one separator but keeps trailing spaces, because the line was
            // stripped only at the front; "complete /give " therefore asks for suggestions after
            // the space.
            case "complete" -> complete(line.substring(9));
            default -> {
                // Before a world is joined the player is null; this guard stops commands, player
                // actions and chat, which need the server.
                if (minecraft.f_91074_ == null) {
                    out.accept("! Not in a world: click Singleplayer first");
                } else if (line.startsWith("/")) {
                    minecraft.sendCommand(line.strip().substring(1));
                } else if (!playerAction(w)) {
                    minecraft.sendChat(line.strip());
                }
            }
        }
    }

    private boolean playerAction(String[] w) {
        // Every action works on the first player in the server's list.
        ServerPlayer player = minecraft.m_91092_().m_6846_().m_11314_().get(0);
        switch (w[0]) {
            case "tp" -> {
                // Yaw and pitch are read only when both are given: "tp 0 64 0 90" has five words,
                // so the 90 is ignored and the current rotation is kept.
                player.m_7678_(d(w[1]), d(w[2]), d(w[3]), w.length > 5 ? (float) d(w[4]) : player.m_146908_(), w.length > 5 ? (float) d(w[5]) : player.m_146909_());
                player.checkInsideBlocks();
            }
            case "time" -> minecraft.m_91092_().m_129783_().m_8615_(Long.parseLong(w[1]));
            case "fill" -> fill(player, w);
            case "give" -> {
                ResourceLocation id = new ResourceLocation(w[1]);
                // Ids present in Items.BY_ID are used first; any other id is looked up in
                // ForgeRegistries.ITEMS.
                Item item = Items.BY_ID.containsKey(id) ? Items.BY_ID.get(id) : ForgeRegistries.ITEMS.getValue(id);
                player.m_150109_().m_36054_(new ItemStack(item, w.length > 2 ? Integer.parseInt(w[2]) : 1));
                // Echoes the count as typed rather than as parsed, so "give id 05" reports "05".
                out.accept("Gave " + (w.length > 2 ? w[2] : "1") + " " + id + " to Dev");
            }
            case "attack" -> attack(player);
            case "kill" -> player.m_6469_(player.m_9236_().m_269111_().m_269341_(), Float.MAX_VALUE);
            case "map" -> map(player, Integer.parseInt(w[1]));
            case "status" -> status(player);
            default -> {
                return false;
            }
        }
        return true;
    }

    private static double d(String s) {
        return Double.parseDouble(s);
    }

    /**
     * Needs eight words: "fill", the x y z of two corners, and the block id in w[7]; count is the
     * number of positions the iterator visits.
     */
    private void fill(ServerPlayer player, String[] w) {
        ResourceLocation id = new ResourceLocation(w[7]);
        // The same two-step lookup as give; the block's default state is placed.
        BlockState state = Blocks.BY_ID.containsKey(id) ? Blocks.BY_ID.get(id).m_49966_() : ForgeRegistries.BLOCKS.getValue(id).m_49966_();
        int count = 0;
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(i(w[1]), i(w[2]), i(w[3])), new BlockPos(i(w[4]), i(w[5]), i(w[6])))) {
            player.m_9236_().m_7731_(pos, state, 3);
            count++;
        }
        out.accept("Successfully filled " + count + " block(s)");
    }

    private static int i(String s) {
        return Integer.parseInt(s);
    }

    /**
     * Samples points from the eye along the look vector every 0.1 blocks up to 4, wraps each in a
     * box padded by 0.01, and stops at the first distance where a live entity's box touches it.
     */
    private void attack(ServerPlayer player) {
        Vec3 eye = player.m_146892_();
        Vec3 look = player.m_20252_(1.0F);
        Entity target = null;
        for (double t = 0; t <= 4.0D && target == null; t += 0.1D) {
            Vec3 p = eye.m_82549_(look.m_82490_(t));
            // The inner loop does not break, so when several entities touch the same sample point,
            // the last one in iteration order becomes the target.
            for (Entity e : player.m_9236_().entities()) {
                if (!e.m_213877_() && e.m_20191_().m_82381_(new AABB(p.f_82479_, p.f_82480_, p.f_82481_, p.f_82479_, p.f_82480_, p.f_82481_).m_82400_(0.01D))) {
                    target = e;
                }
            }
        }
        if (target == null) {
            out.accept("Nothing to attack within 4 blocks");
        } else {
            out.accept("Attacked " + target.m_6095_());
            target.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 1.0F);
        }
    }

    /**
     * Prints a 25 by 25 slice at height y, centred on the player's x and z, with x increasing left
     * to right and z increasing top to bottom.
     */
    private void map(ServerPlayer player, int y) {
        Map<String, Character> legend = new LinkedHashMap<>();
        BlockPos c = player.m_20183_();
        for (int z = c.m_123343_() - 12; z <= c.m_123343_() + 12; z++) {
            StringBuilder row = new StringBuilder();
            for (int x = c.m_123341_() - 12; x <= c.m_123341_() + 12; x++) {
                BlockState state = player.m_9236_().m_8055_(new BlockPos(x, y, z));
                // The "@" appears only when the slice is at the player's own y.
                if (x == c.m_123341_() && z == c.m_123343_() && y == c.m_123342_()) {
                    row.append('@');
                } else if (state.m_60795_()) {
                    row.append('.');
                } else {
                    // Letters follow first appearance: size() is read before the new key is
                    // inserted, so the first block id gets 'A' and the second gets 'B'; a 27th
                    // distinct id would get '['.
                    row.append(legend.computeIfAbsent(state.m_60734_().id().toString(), k -> (char) ('A' + legend.size())));
                }
            }
            out.accept(row.toString());
        }
        out.accept("y=" + y + ", x " + (c.m_123341_() - 12) + ".." + (c.m_123341_() + 12) + " left to right, z " + (c.m_123343_() - 12)
                + ".." + (c.m_123343_() + 12) + " top to bottom; . = air, @ = you");
        legend.forEach((id, ch) -> out.accept(ch + " = " + id));
    }

    private void status(ServerPlayer player) {
        long dayTime = player.m_9236_().m_46468_();
        out.accept(String.format("Dev in %s at %.2f %.2f %.2f facing %.0f %.0f, health %.1f/%.1f, %s", player.m_9236_().m_46472_().m_135782_(),
                player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_(), player.m_21223_(),
                player.m_21233_(), player.gameMode().name().toLowerCase()));
        // The day time is split into 24000-tick days: a value of 30000 prints "Day 1, time 6000".
        out.accept("Day " + (dayTime / 24000L) + ", time " + (dayTime % 24000L) + (player.m_9236_().m_46462_() ? " (night)" : " (day)"));
        out.accept("Effects: " + player.m_21221_().values());
        out.accept("Inventory: " + player.m_150109_().contents() + ", level " + player.f_36078_ + ", score " + player.m_36344_()
                + ", food " + player.m_36324_().m_38702_());
        for (Entity e : player.m_9236_().entities()) {
            if (!e.m_213877_() && e.m_20280_(player) < 32 * 32) {
                out.accept(String.format("  %s (%+.1f %+.1f %+.1f)", e, e.m_20185_() - player.m_20185_(), e.m_20186_() - player.m_20186_(),
                        e.m_20189_() - player.m_20189_()));
            }
        }
    }

    private void click(String label) {
        if (minecraft.f_91080_ != null) {
            // The children are copied first because a click can change the screen's child list
            // while this loop is running.
            for (GuiEventListener child : new ArrayList<>(minecraft.f_91080_.m_6702_())) {
                if (child instanceof AbstractWidget widget && widget.m_6035_().getString().equals(label)) {
                    // Clicks the centre of the first widget whose text equals the label exactly,
                    // with button 0; a false result means the widget did not handle the click.
                    if (!widget.m_6375_(widget.m_252754_() + widget.m_5711_() / 2.0D, widget.m_252907_() + widget.m_93694_() / 2.0D, 0)) {
                        out.accept("! \"" + label + "\" does nothing");
                    }
                    return;
                }
            }
        }
        // Reached both when no screen is open and when no widget has that text.
        out.accept("! No button \"" + label + "\" on this screen");
    }

    private void complete(String partial) {
        String command = partial.startsWith("/") ? partial.substring(1) : partial;
        // Only the text after the last space is used for ranking: "give De" gives "De", and a
        // trailing space gives "", which every suggestion starts with.
        String lastWord = command.substring(command.lastIndexOf(' ') + 1);
        // Before a world is joined the player is null, so this throws NullPointerException, which
        // run prints.
        CommandSourceStack source = new CommandSourceStack(minecraft.f_91074_.source(), minecraft.m_91092_());
        var dispatcher = minecraft.m_91092_().m_129892_().m_82094_();
        List<String> matching = new ArrayList<>();
        List<String> others = new ArrayList<>();
        for (Suggestion s : dispatcher.getCompletionSuggestions(dispatcher.parse(command, source)).join().getList()) {
            (s.getText().startsWith(lastWord) ? matching : others).add(s.getText());
        }
        // Suggestions that start with the last word come first; the rest follow, and each group
        // keeps the dispatcher's order.
        matching.addAll(others);
        out.accept("Suggestions: " + String.join(" ", matching));
    }

    private void screenshot(String name) throws ReportedException {
        BufferedImage frame = minecraft.renderFrame();
        // The frame is at GUI scale, so it is doubled back up: with the default 854 by 480 window
        // the frame is 427 by 240 and the saved image is 854 by 480.
        BufferedImage scaled = new BufferedImage(frame.getWidth() * 2, frame.getHeight() * 2, BufferedImage.TYPE_INT_ARGB);
        scaled.createGraphics().drawImage(frame, 0, 0, scaled.getWidth(), scaled.getHeight(), null);
        // The name is used as given, so a name containing folders works because createDirectories
        // builds every missing parent.
        Path file = gameDir.resolve("screenshots").resolve(name);
        try {
            Files.createDirectories(file.getParent());
            ImageIO.write(scaled, "png", file.toFile());
        } catch (IOException e) {
            // A failed write becomes IllegalStateException, so run prints "! Could not save ..."
            // and the game keeps going.
            throw new IllegalStateException("Could not save " + file, e);
        }
        out.accept("Saved screenshot as " + file);
    }

    private void crash(CrashReport report) {
        // The report file is named from the local time to the second, inside
        // gameDir/crash-reports.
        Path file = gameDir.resolve("crash-reports").resolve("crash-" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH.mm.ss")) + "-client.txt");
        report.m_127512_(file);
        out.accept(report.m_127526_());
        out.accept("#@!@# Game crashed! Crash report saved to: #@!@# " + file);
        crashed = true;
        // Clearing running makes run return false, which ends the read loop in main and leads to
        // exit code 255.
        running = false;
    }
}
