/*
 * Client-side copy of the player's unlocked power ids. setPowers replaces the whole set, and a
 * null argument just clears it. The hasPower overloads return false for null input.
 * getUnlockedPowers returns a read-only view that reflects later replacements.
 */
package com.fenronex.client;

import com.fenronex.power.MobPower;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2960;

/**
 * Keeps local track of unlocked powers on the client side.
 */
public class ClientPowerManager {
    private static final Set<class_2960> UNLOCKED_POWERS = new HashSet<>();

    public static void setPowers(Set<class_2960> powers) {
        UNLOCKED_POWERS.clear();
        if (powers != null) {
            UNLOCKED_POWERS.addAll(powers);
        }
    }

    public static boolean hasPower(class_2960 powerId) {
        return powerId != null && UNLOCKED_POWERS.contains(powerId);
    }

    public static boolean hasPower(MobPower power) {
        return power != null && hasPower(power.getId());
    }

    public static Set<class_2960> getUnlockedPowers() {
        return Collections.unmodifiableSet(UNLOCKED_POWERS);
    }
}
