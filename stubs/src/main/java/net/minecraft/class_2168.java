// Stand-in for the server's command source (ServerCommandSource, class_2168): who runs a command, at which permission level.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.MinecraftServer;

import java.util.function.Supplier;

public class class_2168 implements class_2172 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;

    /** {@code player} null is the console. */
    public class_2168(MinecraftServer server, class_3222 player, int level) {
        this.server = server;
        this.player = player;
        this.level = level;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    @Override
    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public void method_45068(class_2561 message) {
        if (player != null) player.method_7353(message, false);
        else System.out.println("[console] " + message.getString());
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        // The broadcastToOps flag is ignored; Minecraft also sends the feedback to operators when
        // it is true.
        method_45068(feedback.get());
    }

    public void method_9213(class_2561 message) {
        method_45068(class_2561.method_43473().method_10852(message).method_27692(class_124.field_1061));
    }
}
