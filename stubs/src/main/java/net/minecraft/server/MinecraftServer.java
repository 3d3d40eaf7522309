// Stand-in for Minecraft's server (MinecraftServer): its worlds, players, tasks, ticks, respawns, world changes and commands.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final Map<String, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final class_2170 commandManager = new class_2170();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private int ticks;

    /**
     * Builds only the overworld and the end, each with a 65 by 65 floor of one block at y 63,
     * while Minecraft loads its worlds, the nether among them, from the save.
     */
    public MinecraftServer() {
        for (String name : List.of("minecraft:overworld", "minecraft:the_end")) {
            class_3218 world = new class_3218(this, name);
            for (int x = -32; x <= 32; x++) {
                for (int z = -32; z <= 32; z++) world.method_8501(new class_2338(x, 63, z), class_2246.field_10340.method_9564());
            }
            worlds.put(name, world);
        }
    }

    public class_3218 getOverworld() {
        return worlds.get("minecraft:overworld");
    }

    public class_3218 getWorld(String name) {
        return worlds.get(name);
    }

    public int method_3780() {
        return ticks;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2170 getCommandManager() {
        return commandManager;
    }

    public class_2168 getCommandSource() {
        return new class_2168(this, null, 4);
    }

    /**
     * Always queues the task for the next tick, while Minecraft runs it at once when called on the
     * server thread.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) task.run();
        for (class_3218 world : worlds.values()) world.tick();
        ticks++;
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public class_3222 connectPlayer(GameProfile profile, int permissionLevel) {
        class_3222 player = new class_3222(this, getOverworld(), profile);
        player.method_5814(0.5, 64.0, 0.5);
        player.setPermissionLevel(permissionLevel);
        player.field_13987 = new class_3244(player);
        playerManager.getPlayerList().add(player);
        getOverworld().method_8649(player);
        return player;
    }

    public class_3222 respawn(class_3222 oldPlayer, boolean alive) {
        class_3222 player = new class_3222(this, getOverworld(), oldPlayer.getGameProfile());
        player.method_5814(0.5, 64.0, 0.5);
        player.setPermissionLevel(oldPlayer.getPermissionLevel());
        player.field_13987 = new class_3244(player);
        player.method_14203(oldPlayer, alive);
        oldPlayer.method_31472();
        List<class_3222> players = playerManager.getPlayerList();
        int index = players.indexOf(oldPlayer);
        if (index >= 0) players.set(index, player);
        else players.add(player);
        getOverworld().method_8649(player);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(oldPlayer, player, alive);
        return player;
    }

    public void changeWorld(class_3222 player, class_3218 destination) {
        class_3218 origin = (class_3218) player.method_37908();
        if (origin == destination) return;
        player.method_5848();
        destination.method_8649(player);
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(player, origin, destination);
    }
}
