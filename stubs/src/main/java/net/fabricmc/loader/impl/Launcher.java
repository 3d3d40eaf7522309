// Stand-in for the game's launcher (Fabric Loader's start of the Minecraft client and its integrated server): boots the host, runs the mods, connects one player, reads commands.
package net.fabricmc.loader.impl;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
    public final MinecraftServer server;
    public final class_3222 player;
    public final class_310 client;

    private Launcher(MinecraftServer server, class_3222 player, class_310 client) {
        this.server = server;
        this.player = player;
        this.client = client;
    }

    /** Boots a server with its worlds, runs the mods' entrypoints, and connects one op player with its client. */
    public static Launcher setup(String playerName) {
        FabricLoaderImpl.runEntrypoints();
        MinecraftServer server = new MinecraftServer();
        CommandRegistrationCallback.EVENT.invoker().register(server.getCommandManager().getDispatcher(), null, null);
        GameProfile profile = new GameProfile(UUID.randomUUID(), playerName);
        class_3222 player = server.connectPlayer(profile, 4);
        class_310 client = class_310.method_1551();
        client.world = new class_638();
        client.player = new class_746(client, client.world, profile);
        client.connectedPlayer = player;
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, ServerPlayNetworking.getSender(player), server);
        return new Launcher(server, player, client);
    }

    /** Runs a typed line as the player's command (when it starts with "/"), then one server tick. */
    public void type(String line) {
        if (line.startsWith("/")) {
            class_3222 current = server.method_3760().method_14602(player.method_5667());
            server.getCommandManager().execute(current.getCommandSource(), line.substring(1));
        }
        server.tick();
    }

    public static void main(String[] args) throws IOException {
        Launcher launcher = setup(args.length > 0 ? args[0] : "Player");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            launcher.type(line.trim());
        }
    }
}
