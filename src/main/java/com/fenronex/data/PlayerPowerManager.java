package com.fenronex.data;

import com.fenronex.FenroNexMod;
import com.fenronex.network.ModPackets;
import com.fenronex.power.MobPower;
import com.fenronex.power.MobPowerRegistry;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Per-player data manager that stores, manages, and syncs unlocked mob powers.
 * Accessed through {@link IPlayerPowerData} and supports full NBT persistence.
 */
public class PlayerPowerManager {
    public static final String NBT_KEY_POWERS = "fenronex:unlocked_powers";

    private final class_3222 player;
    /**
     * LinkedHashSet keeps unlock order for sync packets and saved lists, and ignores duplicates,
     * which lets add report a first unlock.
     */
    private final Set<class_2960> unlockedPowers = new LinkedHashSet<>();

    public PlayerPowerManager(class_3222 player) {
        this.player = player;
    }

    /**
     * Retrieves the power manager for a server player.
     */
    public static PlayerPowerManager get(class_3222 player) {
        // A player that does not implement IPlayerPowerData makes this cast throw
        // ClassCastException.
        return ((IPlayerPowerData) player).fenronex$getPowerManager();
    }

    /**
     * Unlocks a mob power for the player, triggers its onApply behavior,
     * and synchronizes changes to the client.
     *
     * @return true if unlocking was successful (i.e. it was not already unlocked)
     */
    public boolean unlockPower(MobPower power) {
        if (power == null) return false;
        return unlockPower(power.getId());
    }

    /**
     * Unlocks a mob power by its ID.
     */
    public boolean unlockPower(class_2960 powerId) {
        // Only registered IDs can be stored, so every ID in the set resolved in the registry when
        // it was added.
        if (powerId == null || MobPowerRegistry.getById(powerId).isEmpty()) {
            return false;
        }

        // add returns false for an ID that is already unlocked, so onApply and sync run once per
        // unlock.
        if (unlockedPowers.add(powerId)) {
            // Apply passive attributes
            MobPowerRegistry.getById(powerId).ifPresent(p -> p.onApply(player));
            // Server-to-client sync
            sync();
            FenroNexMod.logDebug("Player {} unlocked power {}", player.method_5477().getString(), powerId);
            return true;
        }
        return false;
    }

    /**
     * Revokes a mob power from the player, triggers its onRemove cleanup,
     * and synchronizes changes to the client.
     */
    public boolean revokePower(class_2960 powerId) {
        if (powerId == null) return false;

        // An ID is removed even if it is no longer registered; it just gets no onRemove cleanup.
        boolean removed = unlockedPowers.remove(powerId);
        if (removed) {
            // Remove passive attributes
            MobPowerRegistry.getById(powerId).ifPresent(p -> p.onRemove(player));
            // Server-to-client sync
            sync();
            FenroNexMod.logDebug("Player {} revoked power {}", player.method_5477().getString(), powerId);
        }
        return removed;
    }

    /**
     * Clears all unlocked mob powers, performing removal cleanup for all of them,
     * and synchronizes changes to the client.
     *
     * @return the count of powers that were removed
     */
    public int resetAllPowers() {
        // The size is read before clearing. An empty set still sends a sync and returns 0.
        int count = unlockedPowers.size();
        for (class_2960 id : unlockedPowers) {
            MobPowerRegistry.getById(id).ifPresent(p -> p.onRemove(player));
        }
        // The set is cleared only after the loop. onRemove must not unlock or revoke powers during
        // it, or the iteration throws ConcurrentModificationException.
        unlockedPowers.clear();
        sync();
        FenroNexMod.logDebug("Player {} cleared all powers (count: {})", player.method_5477().getString(), count);
        return count;
    }

    /**
     * Checks if the player has unlocked a specific mob power.
     */
    public boolean hasPower(MobPower power) {
        return power != null && hasPower(power.getId());
    }

    /**
     * Checks if the player has unlocked a specific mob power by its ID.
     */
    public boolean hasPower(class_2960 powerId) {
        return powerId != null && unlockedPowers.contains(powerId);
    }

    /**
     * Returns an unmodifiable set of the player's currently unlocked powers.
     */
    public Set<class_2960> getUnlockedPowers() {
        return Collections.unmodifiableSet(unlockedPowers);
    }

    /**
     * Re-applies or removes all attributes and passive effects of unlocked/locked powers,
     * ensuring synchronization (e.g., after death, teleportation, world transitions, or loading NBT).
     */
    public void refreshAttributes() {
        // This walks every registered power, so locked powers get onRemove and unlocked ones get
        // onApply again. Both must be safe to repeat.
        for (MobPower power : MobPowerRegistry.getAllPowers()) {
            if (unlockedPowers.contains(power.getId())) {
                power.onApply(player);
            } else {
                power.onRemove(player);
            }
        }
        FenroNexMod.logDebug("Refreshed attributes for player {}", player.method_5477().getString());
    }

    /**
     * Invokes {@link MobPower#onTick} for each unlocked power.
     */
    public void tick() {
        // onTick must not unlock or revoke powers, since the set is being iterated here.
        for (class_2960 powerId : unlockedPowers) {
            Optional<MobPower> power = MobPowerRegistry.getById(powerId);
            power.ifPresent(p -> p.onTick(player));
        }
    }

    /**
     * Dispatches a sync packet to the client containing all unlocked powers.
     */
    public void sync() {
        // Sends the whole set every time, not just the change.
        ModPackets.sendSyncPowers(player, unlockedPowers);
    }

    /**
     * Saves unlocked powers into the player's tag.
     */
    public void writeNbt(class_2487 nbt) {
        class_2499 list = new class_2499();
        for (class_2960 id : unlockedPowers) {
            list.add(class_2519.method_23256(id.toString()));
        }
        nbt.method_10566(NBT_KEY_POWERS, list);
        FenroNexMod.logDebug("Saved {} powers to NBT for player {}", unlockedPowers.size(), player.method_5477().getString());
    }

    /**
     * Reads unlocked powers from the player's tag and restores their attributes.
     */
    public void readNbt(class_2487 nbt) {
        // Clears first, so a tag without the key leaves no powers. Unparsable or unregistered
        // entries are dropped without notice.
        unlockedPowers.clear();
        // 9 = list tag, 8 = string tag
        if (nbt.method_10573(NBT_KEY_POWERS, 9)) {
            class_2499 list = nbt.method_10554(NBT_KEY_POWERS, 8);
            for (int i = 0; i < list.size(); i++) {
                String idStr = list.method_10608(i);
                class_2960 id = class_2960.method_12829(idStr);
                if (id != null && MobPowerRegistry.getById(id).isPresent()) {
                    unlockedPowers.add(id);
                }
            }
        }
        // Re-apply attributes
        refreshAttributes();
        FenroNexMod.logDebug("Loaded {} powers from NBT for player {}", unlockedPowers.size(), player.method_5477().getString());
    }

    /**
     * Copies the powers from another manager (used when a player respawns).
     */
    public void copyFrom(PlayerPowerManager other) {
        // Clears before copying so refreshAttributes strips powers the other manager lacks.
        // Copying a manager onto itself leaves it empty.
        this.unlockedPowers.clear();
        this.unlockedPowers.addAll(other.unlockedPowers);
        refreshAttributes();
        sync();
        FenroNexMod.logDebug("Copied {} powers to respawned player {}", unlockedPowers.size(), player.method_5477().getString());
    }

    /**
     * Retrieves the wrapped server player.
     */
    public class_3222 getPlayer() {
        return player;
    }
}
