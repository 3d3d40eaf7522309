/*
 * Checks what starting the mod sets up: the 29 powers, the skeleton bow's registry id, the
 * interface on players, the combat tab's entries, and the receivers bound to the mod's payload ids
 * on both sides.
 */
package com.fenronex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenronex.data.IPlayerPowerData;
import com.fenronex.item.ModItems;
import com.fenronex.network.payload.*;
import com.fenronex.power.MobPowerRegistry;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_8710;

import org.junit.jupiter.api.Test;

class ModStartTest {
    @Test
    void startRegistersPowersItemsAndAppliesTheMixins() {
        TestHost host = TestHost.start();

        assertEquals(29, MobPowerRegistry.getTotalPowerCount());
        // The player implements the power-data interface once the mixins are applied.
        assertTrue(host.player instanceof IPlayerPowerData);
        assertEquals(class_2960.method_60655("fenronex", "skeleton_bow"), class_7923.field_41178.getId(ModItems.SKELETON_BOW));

        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
        // The entries list starts empty, so all 15 items come from the mod's listeners, with the
        // witch catalyst last at index 14.
        assertEquals(15, combat.getItems().size());
        assertTrue(combat.getItems().get(14).method_31574(ModItems.WITCH_CATALYST));

        // A receiver the mod already bound to an id is not replaced: registering another gives false.
        for (class_8710.class_9154<?> id : List.of(DoubleJumpC2SPayload.ID, SonicBurstC2SPayload.ID,
                DragonDashC2SPayload.ID, WitherFlightToggleC2SPayload.ID, ActivateMobMasterPayload.ID)) {
            // Each of these five ids is registered for client-to-server play and already has the
            // mod's server receiver.
            assertTrue(PayloadTypeRegistry.playC2S().contains(id));
            assertFalse(ServerPlayNetworking.registerGlobalReceiver(id, (payload, context) -> { }));
        }
        for (class_8710.class_9154<?> id : List.of(SyncPowersPayload.ID, OpenMenuPayload.ID)) {
            // The two server-to-client ids are checked the same way against the client's
            // receivers.
            assertTrue(PayloadTypeRegistry.playS2C().contains(id));
            assertFalse(ClientPlayNetworking.registerGlobalReceiver(id, (payload, context) -> { }));
        }
    }
}
