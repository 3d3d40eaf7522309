/*
 * Client entry point. It registers two model predicates on the skeleton bow, "pulling" and "pull",
 * which drive its item model while in use. It also registers two network receivers that pass
 * incoming payloads to the client executor. One replaces the cached power set in
 * ClientPowerManager, and the other opens PowerMenuScreen with the payload's data.
 */
package com.fenronex.client;

import com.fenronex.FenroNexMod;
import com.fenronex.client.screen.PowerMenuScreen;
import com.fenronex.item.ModItems;
import com.fenronex.item.SkeletonBowItem;
import com.fenronex.network.payload.OpenMenuPayload;
import com.fenronex.network.payload.SyncPowersPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5272;

public class FenroNexClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        FenroNexMod.LOGGER.info("Initializing FENRONEX Client...");

        // Register Item Model Predicates for the Skeleton Bow
        class_5272.method_27879(
            ModItems.SKELETON_BOW,
            class_2960.method_60656("pulling"),
            (stack, world, entity, seed) -> {
                // Returns 1 only while the entity is using an item and that item is this exact
                // stack; otherwise it returns 0.
                return entity != null && entity.method_6115() && entity.method_6030() == stack ? 1.0F : 0.0F;
            }
        );

        // Pull stage cycles every 6 ticks while the bow is in use
        class_5272.method_27879(
            ModItems.SKELETON_BOW,
            class_2960.method_60656("pull"),
            (stack, world, entity, seed) -> {
                if (entity == null || entity.method_6030() != stack) {
                    return 0.0F;
                }
                // Total use duration minus the remaining use ticks gives the ticks already held.
                // With an interval of 6, 13 ticks held gives cycle 1 and returns 0.10, while 16
                // ticks gives cycle 4 and returns 0.95.
                int ticksUsed = stack.method_7935(entity) - entity.method_6014();
                int cycle = ticksUsed % SkeletonBowItem.SHOT_INTERVAL_TICKS;
                if (cycle < 2) return 0.10F;
                if (cycle < 4) return 0.70F;
                return 0.95F;
            }
        );


        // Register Network receiver for SyncPowersPayload
        ClientPlayNetworking.registerGlobalReceiver(SyncPowersPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                // The whole set is replaced with the server's list, not merged with what the
                // client already had.
                ClientPowerManager.setPowers(payload.powerIds());
                FenroNexMod.logDebug("Client received {} synced powers.", payload.powerIds().size());
            });
        });

        // Register Network receiver for OpenMenuPayload
        ClientPlayNetworking.registerGlobalReceiver(OpenMenuPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                // The screen is built from the payload alone and never reads ClientPowerManager,
                // so it shows the values the server sent with this request.
                class_310.method_1551().method_1507(
                        new PowerMenuScreen(payload.unlockedPowers(), payload.hasMobMaster(), payload.majorPowersCount())
                );
            });
        });

        FenroNexMod.LOGGER.info("FENRONEX Client initialized successfully.");
    }
}
