package com.fenronex.event;

import com.fenronex.FenroNexMod;
import com.fenronex.data.PlayerPowerManager;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;

/**
 * Registers synchronization hooks for player lifecycle transitions (joins, respawns, dimensions).
 */
public class PlayerPowerTickHandler {

    public static void init() {
        // 1. Lifecycle hook: On Join -> sync powers and refresh attributes
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            PlayerPowerManager powerManager = PlayerPowerManager.get(player);
            // On join, every power's modifiers are reapplied before the client gets the set.
            powerManager.refreshAttributes();
            powerManager.sync();
            FenroNexMod.logDebug("Synchronized powers on join for player {}", player.method_5477().getString());
        });

        // 2. Lifecycle hook: After Respawn -> sync powers, refresh attributes, and reset health to max
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // Health is set to max only after refreshAttributes, so max health includes modifiers
            // that powers add.
            PlayerPowerManager powerManager = PlayerPowerManager.get(newPlayer);
            powerManager.refreshAttributes();
            powerManager.sync();

            // Reset health to full after powers have re-applied their modifiers
            newPlayer.method_6033(newPlayer.method_6063());

            FenroNexMod.logDebug("Reapplied powers and max health on respawn for player {}", newPlayer.method_5477().getString());
        });

        // 3. Lifecycle hook: After Dimension Change -> ensure modifiers persist and attributes match
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) -> {
            // A world change reapplies every registered power so the player's modifiers match the
            // unlocked set.
            PlayerPowerManager powerManager = PlayerPowerManager.get(player);
            powerManager.refreshAttributes();
            powerManager.sync();
            FenroNexMod.logDebug("Synchronized powers on dimension change for player {}", player.method_5477().getString());
        });

        FenroNexMod.LOGGER.info("Registered PlayerPowerTickHandler with join, respawn, and dimension lifecycle hooks.");
    }
}
