package com.fenronex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the mod in the stand-in host the way the start command does, and keeps what the player
 * is shown (the tagged lines on standard output) for the assertions.
 */
public final class TestHost {
    public final Launcher launcher;
    public final MinecraftServer server;
    public final class_3222 player;
    public final class_3218 world;
    private final ByteArrayOutputStream shown = new ByteArrayOutputStream();

    private TestHost() {
        PrintStream console = System.out;
        System.setOut(new PrintStream(new TeeStream(console, shown), true, StandardCharsets.UTF_8));
        launcher = Launcher.setup("Tester" + UUID.randomUUID().toString().substring(0, 4));
        server = launcher.server;
        player = launcher.player;
        world = server.getOverworld();
    }

    public static TestHost start() {
        return new TestHost();
    }

    /** Types a line as the player does, then one server tick runs. */
    public TestHost type(String line) {
        launcher.type(line);
        return this;
    }

    public void ticks(int count) {
        for (int i = 0; i < count; i++) server.tick();
    }

    /** The lines shown since the start, or since the last clear. */
    public List<String> shown() {
        String text = shown.toString(StandardCharsets.UTF_8);
        return text.isEmpty() ? List.of() : Arrays.asList(text.split("\\R"));
    }

    public boolean wasShown(String line) {
        return shown().contains(line);
    }

    public void clearShown() {
        shown.reset();
    }

    public <T extends class_1297> T spawn(class_1299<T> type, double x, double y, double z) {
        T entity = type.create(world);
        entity.method_5814(x, y, z);
        world.method_8649(entity);
        return entity;
    }

    private static final class TeeStream extends java.io.OutputStream {
        private final PrintStream console;
        private final ByteArrayOutputStream copy;

        TeeStream(PrintStream console, ByteArrayOutputStream copy) {
            this.console = console;
            this.copy = copy;
        }

        @Override
        public void write(int b) {
            console.write(b);
            copy.write(b);
        }

        @Override
        public void write(byte[] b, int off, int len) {
            console.write(b, off, len);
            copy.write(b, off, len);
        }
    }
}
