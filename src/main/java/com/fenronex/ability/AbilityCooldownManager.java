/*
 * Tracks per-player ability cooldowns in a nested concurrent map, keyed by player UUID and then by
 * ability id, holding the remaining ticks. setCooldown stores a count, and tick must run once per
 * game tick for each player to count it down. When an entry runs out, it is removed and the player
 * gets a ready notice and sound. isOnCooldown and getRemainingTicks treat a missing entry as zero.
 * sendCooldownMessage shows the remaining ticks as seconds on the action bar.
 */
package com.fenronex.ability;

import com.fenronex.FenroNexMod;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

/**
 * Manages timer cooldowns for active player abilities.
 */
public class AbilityCooldownManager {
    // Map<PlayerUUID, Map<AbilityId, CooldownTicks>>
    private static final Map<UUID, Map<class_2960, Integer>> COOLDOWNS = new ConcurrentHashMap<>();

    /**
     * Returns whether the ability is currently on cooldown.
     */
    public static boolean isOnCooldown(class_3222 player, Ability ability) {
        if (player == null || ability == null) return false;
        Map<class_2960, Integer> playerCooldowns = COOLDOWNS.get(player.method_5667());
        if (playerCooldowns == null) return false;
        return playerCooldowns.getOrDefault(ability.getId(), 0) > 0;
    }

    /**
     * Returns remaining cooldown ticks.
     */
    public static int getRemainingTicks(class_3222 player, Ability ability) {
        if (player == null || ability == null) return 0;
        Map<class_2960, Integer> playerCooldowns = COOLDOWNS.get(player.method_5667());
        if (playerCooldowns == null) return 0;
        return playerCooldowns.getOrDefault(ability.getId(), 0);
    }

    /**
     * Sets the cooldown for a specific ability.
     */
    public static void setCooldown(class_3222 player, Ability ability, int ticks) {
        if (player == null || ability == null) return;
        // The inner map is created lazily on a player's first cooldown. A new value for the same
        // ability overwrites the old one rather than adding to it.
        COOLDOWNS.computeIfAbsent(player.method_5667(), u -> new ConcurrentHashMap<>())
                .put(ability.getId(), ticks);
        FenroNexMod.logDebug("Set cooldown for player {} on ability {} to {} ticks.", player.method_5477().getString(), ability.getId(), ticks);
    }

    /**
     * Decrements all of the player's cooldowns by one tick.
     */
    public static void tick(class_3222 player) {
        if (player == null) return;
        Map<class_2960, Integer> playerCooldowns = COOLDOWNS.get(player.method_5667());
        // Players who never had a cooldown, or whose cooldowns have all expired, are skipped. An
        // emptied inner map stays in COOLDOWNS.
        if (playerCooldowns == null || playerCooldowns.isEmpty()) return;

        Iterator<Map.Entry<class_2960, Integer>> iterator = playerCooldowns.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<class_2960, Integer> entry = iterator.next();
            // A stored 1 becomes 0 here, so the entry is removed on this tick. A value set to 0 or
            // below is also removed on the next tick and still triggers the ready notice.
            int remaining = entry.getValue() - 1;
            if (remaining <= 0) {
                // Removing through the iterator keeps the loop valid while dropping the entry, so
                // isOnCooldown returns false afterwards.
                iterator.remove();
                // Cooldown ended, emit ready sound & action bar text
                class_2960 abilityId = entry.getKey();
                // Ids that AbilityRegistry does not know are dropped without any notice.
                AbilityRegistry.getById(abilityId).ifPresent(ability -> {
                    onCooldownReady(player, ability);
                });
            } else {
                entry.setValue(remaining);
            }
        }
    }

    private static void onCooldownReady(class_3222 player, Ability ability) {
        // Action bar message
        class_2561 readyText = class_2561.method_43469("fenronex.ability.ready", ability.getDisplayName())
                .method_27695(class_124.field_1060, class_124.field_1067);
        player.method_7353(readyText, true);
        // Ready sound
        player.method_5783(class_3417.field_14725.comp_349(), 0.8f, 1.4f);
        FenroNexMod.logDebug("Ability {} is now READY for player {}", ability.getId(), player.method_5477().getString());
    }

    /**
     * Sends the remaining cooldown time to the player's action bar.
     */
    public static void sendCooldownMessage(class_3222 player, Ability ability) {
        int ticks = getRemainingTicks(player, ability);
        // Uses 20 ticks per second, so 130 ticks becomes 6.5 and shows "6.5". Locale.ROOT keeps a
        // dot as the decimal mark. An ability not on cooldown shows "0.0".
        double seconds = ticks / 20.0;
        class_2561 msg = class_2561.method_43469("fenronex.ability.cooldown", ability.getDisplayName(), String.format(Locale.ROOT, "%.1f", seconds))
                .method_27692(class_124.field_1061);
        player.method_7353(msg, true);
    }
}
