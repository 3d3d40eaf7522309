// Stand-in for Fabric API's client play networking (ClientPlayNetworking): receivers of S2C payloads, in-process sending to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        if (!PayloadTypeRegistry.playS2C().contains(type)) {
            throw new IllegalArgumentException("Cannot register a receiver for " + type + ": no payload type registered");
        }
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /** Encodes and decodes the payload, then hands it to the server as coming from the player this client is. */
    public static void send(class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.playC2S().transfer(payload);
        class_3222 connected = class_310.method_1551().connectedPlayer;
        if (connected == null) {
            return;
        }
        // The current server player with that UUID (a respawn replaces the object).
        class_3222 player = connected.method_5682().method_3760().method_14602(connected.method_5667());
        if (player == null) {
            player = connected;
        }
        if (player.field_13987 == null) {
            return;
        }
        ServerPlayNetworking.receive(player, received);
    }

    /** Runs the receiver registered for the payload's type, as the client does when it arrives. */
    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
        if (handler != null) {
            handler.receive(payload, new Context(class_310.method_1551()));
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client) {
    }
}
