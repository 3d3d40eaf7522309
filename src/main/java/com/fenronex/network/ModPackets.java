/*
 * Sets up the mod's custom packets. init registers two server-to-client and five client-to-server
 * payload types with their codecs, then attaches a server receiver to each of the five
 * client-to-server types. Each receiver takes the sending player from the context and queues its
 * work through context.server().execute. Four of the receivers check a power in
 * PlayerPowerManager, and two of those also check a cooldown in AbilityCooldownManager, before
 * calling the matching power class. The two static send helpers build the server-to-client
 * payloads and send them to one player.
 */
package com.fenronex.network;

import com.fenronex.FenroNexMod;
import com.fenronex.ability.AbilityCooldownManager;
import com.fenronex.ability.AbilityRegistry;
import com.fenronex.data.PlayerPowerManager;
import com.fenronex.network.payload.ActivateMobMasterPayload;
import com.fenronex.network.payload.DoubleJumpC2SPayload;
import com.fenronex.network.payload.DragonDashC2SPayload;
import com.fenronex.network.payload.OpenMenuPayload;
import com.fenronex.network.payload.SonicBurstC2SPayload;
import com.fenronex.network.payload.SyncPowersPayload;
import com.fenronex.network.payload.WitherFlightToggleC2SPayload;
import com.fenronex.power.MobPowerRegistry;
import com.fenronex.power.impl.DragonPower;
import com.fenronex.power.impl.MobMasterManager;
import com.fenronex.power.impl.WardenPower;
import com.fenronex.power.impl.WitherPower;

import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ModPackets {

    /**
     * Payload types are registered ahead of the receivers because Fabric's registerGlobalReceiver
     * expects the type to be registered already. This must run before any of these packets is sent
     * or received.
     */
    public static void init() {
        // Register payload types
        PayloadTypeRegistry.playS2C().register(SyncPowersPayload.ID, SyncPowersPayload.CODEC);
        // The two server-to-client types get only an ID and a codec here; this method sets up no
        // handler for them.
        PayloadTypeRegistry.playS2C().register(OpenMenuPayload.ID, OpenMenuPayload.CODEC);

        // Each client-to-server type carries no data, so its ID alone decides which receiver below
        // runs.
        PayloadTypeRegistry.playC2S().register(DoubleJumpC2SPayload.ID, DoubleJumpC2SPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(SonicBurstC2SPayload.ID, SonicBurstC2SPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(DragonDashC2SPayload.ID, DragonDashC2SPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(WitherFlightToggleC2SPayload.ID, WitherFlightToggleC2SPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ActivateMobMasterPayload.ID, ActivateMobMasterPayload.CODEC);

        // Register client-to-server receivers (server side)
        ServerPlayNetworking.registerGlobalReceiver(DoubleJumpC2SPayload.ID, (payload, context) -> {
            // The player is read from the context before the task is queued, and the null check is
            // made inside the queued task.
            class_3222 player = context.player();
            context.server().execute(() -> {
                if (player == null) return;
                PlayerPowerManager manager = PlayerPowerManager.get(player);
                // Requests from players without the PHANTOM power are dropped with no reply. No
                // cooldown is kept, so every packet from a holder triggers another jump.
                if (manager.hasPower(MobPowerRegistry.PHANTOM)) {
                    // Server-authoritative double jump
                    class_243 currentVel = player.method_18798();
                    // The field_1352 and field_1350 components of the vector from method_18798 are
                    // kept, and the middle argument is fixed at 0.55 whatever value it replaces.
                    // For example, (0.2, -0.4, 0.1) becomes (0.2, 0.55, 0.1).
                    player.method_18800(currentVel.field_1352, 0.55, currentVel.field_1350);
                    player.field_6037 = true;
                    player.field_6017 = 0.0F;

                    // Sync effects with other players
                    player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                            class_3417.field_14869, class_3419.field_15248, 0.8f, 1.3f);
                    player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                            class_3417.field_49044.comp_349(), class_3419.field_15248, 0.6f, 1.2f);
                    // Only a class_3218 world gets the particle call; in any other world the jump
                    // and sounds still happen without particles.
                    if (player.method_37908() instanceof class_3218 serverWorld) {
                        serverWorld.method_14199(class_2398.field_11204, player.method_23317(), player.method_23318() + 0.1, player.method_23321(), 8, 0.2, 0.05, 0.2, 0.05);
                    }

                    FenroNexMod.logDebug("Executed Double Jump for player {}", player.method_5477().getString());
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(SonicBurstC2SPayload.ID, (payload, context) -> {
            class_3222 player = context.player();
            context.server().execute(() -> {
                if (player == null) return;
                PlayerPowerManager manager = PlayerPowerManager.get(player);
                if (manager.hasPower(MobPowerRegistry.WARDEN)) {
                    // The cooldown is checked before the burst and set only after it, so a refused
                    // request neither fires nor restarts the cooldown.
                    if (AbilityCooldownManager.isOnCooldown(player, AbilityRegistry.SONIC_BURST)) {
                        AbilityCooldownManager.sendCooldownMessage(player, AbilityRegistry.SONIC_BURST);
                        return;
                    }
                    WardenPower.performSonicBurst(player);
                    // The cooldown length always comes from SONIC_BURST.getDefaultCooldownTicks().
                    // It is set whatever performSonicBurst does, since nothing from that call is
                    // checked here.
                    AbilityCooldownManager.setCooldown(player, AbilityRegistry.SONIC_BURST, AbilityRegistry.SONIC_BURST.getDefaultCooldownTicks());
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(DragonDashC2SPayload.ID, (payload, context) -> {
            class_3222 player = context.player();
            context.server().execute(() -> {
                if (player == null) return;
                PlayerPowerManager manager = PlayerPowerManager.get(player);
                if (manager.hasPower(MobPowerRegistry.ENDER_DRAGON)) {
                    // This follows the sonic burst order: the ENDER_DRAGON power, then the
                    // DRAGON_DASH cooldown, then the dash, then a fresh cooldown of the ability's
                    // default ticks.
                    if (AbilityCooldownManager.isOnCooldown(player, AbilityRegistry.DRAGON_DASH)) {
                        AbilityCooldownManager.sendCooldownMessage(player, AbilityRegistry.DRAGON_DASH);
                        return;
                    }
                    DragonPower.performDragonDash(player);
                    AbilityCooldownManager.setCooldown(player, AbilityRegistry.DRAGON_DASH, AbilityRegistry.DRAGON_DASH.getDefaultCooldownTicks());
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(WitherFlightToggleC2SPayload.ID, (payload, context) -> {
            class_3222 player = context.player();
            context.server().execute(() -> {
                if (player == null) return;
                PlayerPowerManager manager = PlayerPowerManager.get(player);
                // No cooldown is checked here, so every packet from a WITHER holder calls
                // startFlight.
                if (manager.hasPower(MobPowerRegistry.WITHER)) {
                    WitherPower.startFlight(player);
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(ActivateMobMasterPayload.ID, (payload, context) -> {
            class_3222 player = context.player();
            context.server().execute(() -> {
                if (player == null) return;
                // This handler makes no power or cooldown check, so every request from a connected
                // player reaches activateMobMasterForm.
                MobMasterManager.activateMobMasterForm(player);
            });
        });

        FenroNexMod.LOGGER.info("Registered all FENRONEX network payloads & handlers.");
    }

    // Utility helper for syncing powers from server to client
    public static void sendSyncPowers(class_3222 player, Set<class_2960> powerIds) {
        // Nothing is sent when the player or its field_13987 is null, so callers need not check
        // either one. For example, a set of 3 IDs logs "with 3 powers."
        if (player != null && player.field_13987 != null) {
            ServerPlayNetworking.send(player, new SyncPowersPayload(powerIds));
            FenroNexMod.logDebug("Sent SyncPowersPayload to player {} with {} powers.", player.method_5477().getString(), powerIds.size());
        }
    }

    // Utility helper for syncing menu data directly
    public static void sendOpenMenu(class_3222 player) {
        if (player != null && player.field_13987 != null) {
            PlayerPowerManager manager = PlayerPowerManager.get(player);
            // The payload is a snapshot of three reads taken at send time: the unlocked powers,
            // whether all major powers are unlocked, and how many are. Later changes reach the
            // client only through another send.
            boolean hasMobMaster = MobMasterManager.hasUnlockedAllMajorPowers(player);
            int count = MobMasterManager.getUnlockedMajorPowerCount(player);
            ServerPlayNetworking.send(player, new OpenMenuPayload(manager.getUnlockedPowers(), hasMobMaster, count));
            FenroNexMod.logDebug("Sent OpenMenuPayload to player {}", player.method_5477().getString());
        }
    }
}
