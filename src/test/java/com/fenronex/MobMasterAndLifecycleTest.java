/*
 * Exercises the Mob Master form and the keeping of unlocked powers, each test on its own TestHost
 * driven by typed commands, client payloads and server ticks. Results are read from the lines
 * shown, the player's status effects, ability cooldowns and saved power data. A payload's effect
 * is checked only after one tick has run.
 */
package com.fenronex;

import static org.junit.jupiter.api.Assertions.*;

import com.fenronex.ability.AbilityCooldownManager;
import com.fenronex.ability.AbilityRegistry;
import com.fenronex.client.ClientPowerManager;
import com.fenronex.data.PlayerPowerManager;
import com.fenronex.network.payload.ActivateMobMasterPayload;
import com.fenronex.power.MobPowerRegistry;
import com.fenronex.power.impl.MobMasterManager;
import com.fenronex.power.impl.ZombiePower;
import com.mojang.authlib.GameProfile;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class MobMasterAndLifecycleTest {
    @Test
    void elevenMajorPowersMakeAMobMasterWhoActivatesOnce() {
        TestHost h = TestHost.start();
        // Unlocks every required power but the first, so the set is completed only by the kill and
        // the re-unlock below.
        for (class_2960 id : MobMasterManager.REQUIRED_MAJOR_POWERS.subList(1, 11)) h.type("/fenronex unlock " + id.method_12832());
        h.clearShown();
        // A zombie is hit for 50 as the player's attack, so the kill is credited to the player.
        h.spawn(class_1299.field_6051, 2, 64, 0).method_5643(h.world.method_48963().playerAttack(h.player), 50);
        h.type("/fenronex reset zombie").type("/fenronex unlock zombie");
        // Two titles are expected: one when the kill completes the set, and one more when reset
        // and unlock complete it again.
        assertEquals(2, h.shown().stream().filter("[title] MOB MASTER"::equals).count());

        ClientPlayNetworking.send(new ActivateMobMasterPayload());
        h.ticks(1);
        for (var effect : List.of(class_1294.field_5910, class_1294.field_5904, class_1294.field_5907, class_1294.field_5917)) {
            assertEquals(1, h.player.getStatusEffect(effect).getAmplifier());
            assertEquals(599, h.player.getStatusEffect(effect).getDuration());
        }
        // 5999 is a 6000-tick cooldown (300 seconds at 20 ticks a second) less the one tick just
        // run.
        assertEquals(5999, AbilityCooldownManager.getRemainingTicks(h.player, AbilityRegistry.MOB_MASTER_FORM));
        h.clearShown();
        ClientPlayNetworking.send(new ActivateMobMasterPayload());
        h.ticks(1);
        assertEquals(List.of("[actionbar] Mob Master Form is on cooldown: 300.0s left"), h.shown());
    }

    @Test
    void mobMasterIsNotReadyWithPowersMissing() {
        TestHost h = TestHost.start();
        h.type("/fenronex unlock zombie");
        h.clearShown();
        ClientPlayNetworking.send(new ActivateMobMasterPayload());
        h.ticks(1);
        assertEquals(List.of("[actionbar] Mob Master is not ready: unlock all 11 major powers first"), h.shown());
        assertFalse(AbilityCooldownManager.isOnCooldown(h.player, AbilityRegistry.MOB_MASTER_FORM));
        assertNull(h.player.getStatusEffect(class_1294.field_5910));
    }

    @Test
    void powersPersistAcrossSaveLoadRespawnAndWorldChange() {
        TestHost h = TestHost.start();
        h.type("/fenronex unlock zombie");
        class_2487 nbt = new class_2487();
        h.player.method_5652(nbt);
        // Tag type 8 is the string type, so this reaches the saved power ids as strings.
        class_2499 saved = nbt.method_10554(PlayerPowerManager.NBT_KEY_POWERS, 8);
        // An unknown id and a malformed one are added; loading must skip both and keep only
        // zombie.
        saved.add(class_2519.method_23256("fenronex:unknown"));
        saved.add(class_2519.method_23256("Not An Id"));
        class_3222 loaded = new class_3222(h.server, h.world, new GameProfile(UUID.randomUUID(), "Loaded"));
        loaded.method_5749(nbt);
        Set<class_2960> zombie = Set.of(MobPowerRegistry.ZOMBIE.getId());
        assertEquals(zombie, PlayerPowerManager.get(loaded).getUnlockedPowers());
        // 28 is the zombie power's raised max health, applied again on load.
        assertEquals(28, loaded.method_6063());

        // With the client's copy cleared, the check after respawn passes only if the powers are
        // sent again.
        ClientPowerManager.setPowers(null);
        class_3222 respawned = h.server.respawn(h.player, false);
        assertEquals(zombie, PlayerPowerManager.get(respawned).getUnlockedPowers());
        assertEquals(28, respawned.method_6032());
        assertEquals(zombie, ClientPowerManager.getUnlockedPowers());

        ClientPowerManager.setPowers(null);
        // Removing the modifier first means the 28 after the world change proves it was put back.
        respawned.method_5996(class_5134.field_23716).method_6200(ZombiePower.MODIFIER_ID);
        h.server.changeWorld(respawned, h.server.getWorld("minecraft:the_end"));
        assertEquals(28, respawned.method_6063());
        assertEquals(zombie, ClientPowerManager.getUnlockedPowers());
    }
}
