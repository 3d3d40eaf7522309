package com.fenronex.event;

import com.fenronex.FenroNexMod;
import com.fenronex.data.PlayerPowerManager;
import com.fenronex.notification.NotificationHelper;
import com.fenronex.notification.VictorySequenceManager;
import com.fenronex.power.MobPower;
import com.fenronex.power.MobPowerRegistry;
import com.fenronex.power.impl.MobMasterManager;

import java.util.Optional;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1676;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Listens for living entity death events to grant players mob powers
 * upon eliminating a mob of a corresponding type.
 * When the Ender Dragon is vanquished, triggers the victory sequence.
 */
public class MobKillEventHandler {

    public static void init() {
        ServerLivingEntityEvents.AFTER_DEATH.register(MobKillEventHandler::onLivingEntityDeath);
        FenroNexMod.LOGGER.info("Registered MobKillEventHandler for mob power absorption.");
    }

    private static void onLivingEntityDeath(class_1309 deadEntity, class_1282 damageSource) {
        // Deaths seen on the client are ignored, so powers are only granted on the server.
        if (deadEntity == null || deadEntity.method_37908().method_8608()) return;

        // Resolve killer player (handles direct attacks and projectiles)
        class_3222 killer = resolveKillerPlayer(damageSource);

        // Vanquish trigger for the Ender Dragon
        if (deadEntity.method_5864() == class_1299.field_6116 || (deadEntity instanceof class_1510)) {
            // The victory runs before the killer check, so a dragon death with no player killer
            // still triggers it with a null killer.
            if (deadEntity.method_37908() instanceof class_3218 serverWorld) {
                VictorySequenceManager.triggerDragonVictory(serverWorld, killer);
            }
        }

        // If no killer player is found, skip power unlocking
        if (killer == null) {
            return;
        }

        // Entity types with no registered power grant nothing.
        Optional<MobPower> mobPowerOpt = MobPowerRegistry.getByEntityType(deadEntity.method_5864());
        if (mobPowerOpt.isEmpty()) {
            return;
        }

        MobPower power = mobPowerOpt.get();
        PlayerPowerManager powerManager = PlayerPowerManager.get(killer);

        // This check only picks the log message, since unlockPower would also return false for a
        // repeat.
        if (!powerManager.hasPower(power)) {
            // Successfully unlock a new power
            boolean unlocked = powerManager.unlockPower(power);
            // The notification and the Mob Master check run only on a new unlock, so repeat kills
            // stay silent.
            if (unlocked) {
                // Trigger notification and check for Mob Master
                NotificationHelper.sendUnlockNotification(killer, power);
                MobMasterManager.checkAndNotifyMobMaster(killer);

                FenroNexMod.logDebug(
                    "Player '{}' unlocked power '{}' after killing {}.",
                    killer.method_5477().getString(),
                    power.getId(),
                    deadEntity.method_5864().method_5897().getString()
                );
            }
        } else {
            // Already unlocked power
            FenroNexMod.logDebug(
                "Player '{}' killed {}, but power '{}' is already unlocked.",
                killer.method_5477().getString(),
                deadEntity.method_5864().method_5897().getString(),
                power.getId()
            );
        }
    }

    /**
     * Resolves the server player responsible for the kill.
     * Checks the attacker, the direct damage entity, and projectile owners.
     */
    private static class_3222 resolveKillerPlayer(class_1282 damageSource) {
        if (damageSource == null) return null;

        // Primary attacker
        class_1297 attacker = damageSource.method_5529();
        // Order matters here. The attacker wins over the direct entity, which wins over a
        // projectile's owner.
        if (attacker instanceof class_3222 player) {
            return player;
        }

        // Direct damage entity
        class_1297 directEntity = damageSource.method_5526();
        if (directEntity instanceof class_3222 directPlayer) {
            return directPlayer;
        }

        // If the projectile has an owner player
        if (directEntity instanceof class_1676 projectile) {
            // Covers projectiles whose damage source has no player attacker.
            class_1297 owner = projectile.method_24921();
            if (owner instanceof class_3222 ownerPlayer) {
                return ownerPlayer;
            }
        }

        // Deaths with no player behind them, such as environmental damage, yield null.
        return null;
    }
}
