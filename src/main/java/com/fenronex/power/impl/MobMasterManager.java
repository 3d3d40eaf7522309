/*
 * Decides whether a player holds all eleven required power ids and acts on the result.
 * hasUnlockedAllMajorPowers and getUnlockedMajorPowerCount read the unlocked set from
 * PlayerPowerManager. checkAndNotifyMobMaster gates on the first. activateMobMasterForm gates on
 * it and on AbilityCooldownManager, and it updates the cooldown only after a successful
 * activation.
 */
package com.fenronex.power.impl;

import com.fenronex.FenroNexMod;
import com.fenronex.ability.AbilityCooldownManager;
import com.fenronex.ability.AbilityRegistry;
import com.fenronex.data.PlayerPowerManager;

import java.util.List;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;

/**
 * Manager for the Mob Master achievement and its form ability.
 * Requires all 11 major mob powers to be unlocked.
 */
public class MobMasterManager {

    /**
     * Immutable list of the ids checked; adding an entry raises the bar for every check below, and
     * the count tops out at this list's size.
     */
    public static final List<class_2960> REQUIRED_MAJOR_POWERS = List.of(
            class_2960.method_60655("fenronex", "zombie"),
            class_2960.method_60655("fenronex", "skeleton"),
            class_2960.method_60655("fenronex", "spider"),
            class_2960.method_60655("fenronex", "creeper"),
            class_2960.method_60655("fenronex", "blaze"),
            class_2960.method_60655("fenronex", "enderman"),
            class_2960.method_60655("fenronex", "phantom"),
            class_2960.method_60655("fenronex", "piglin"),
            class_2960.method_60655("fenronex", "dolphin"),
            class_2960.method_60655("fenronex", "goat"),
            class_2960.method_60655("fenronex", "wither_skeleton")
    );

    /**
     * Checks if the player has unlocked all required powers for Mob Master status.
     */
    public static boolean hasUnlockedAllMajorPowers(class_3222 player) {
        if (player == null) return false;
        // Extra unlocked ids beyond this list don't matter: containsAll only asks that each listed
        // id be present.
        PlayerPowerManager powerManager = PlayerPowerManager.get(player);
        Set<class_2960> unlocked = powerManager.getUnlockedPowers();
        return unlocked.containsAll(REQUIRED_MAJOR_POWERS);
    }

    /**
     * Gets the number of major powers the player currently has unlocked.
     */
    public static int getUnlockedMajorPowerCount(class_3222 player) {
        // A null player yields 0, matching the false from hasUnlockedAllMajorPowers.
        if (player == null) return 0;
        PlayerPowerManager powerManager = PlayerPowerManager.get(player);
        Set<class_2960> unlocked = powerManager.getUnlockedPowers();
        // Counts list entries, not the set, so a player with 14 unlocked powers of which 9 are
        // listed gets 9.
        int count = 0;
        for (class_2960 id : REQUIRED_MAJOR_POWERS) {
            if (unlocked.contains(id)) count++;
        }
        return count;
    }

    /**
     * Checks if the player has unlocked all 11 major powers and, if so, shows them a title and plays sounds.
     */
    public static void checkAndNotifyMobMaster(class_3222 player) {
        // Nothing here records that the title was shown, so each call while all eleven are
        // unlocked sends the packets and sounds again.
        if (hasUnlockedAllMajorPowers(player)) {
            class_2561 title = class_2561.method_43471("fenronex.mob_master.unlocked.title")
                    .method_27695(class_124.field_1065, class_124.field_1067);
            class_2561 subtitle = class_2561.method_43471("fenronex.mob_master.unlocked.subtitle")
                    .method_27692(class_124.field_1054);

            // Three packets go out through field_13987 in order: class_5905 built from 10, 60, 20,
            // then the title, then the subtitle.
            player.field_13987.method_14364(new class_5905(10, 60, 20));
            player.field_13987.method_14364(new class_5904(title));
            player.field_13987.method_14364(new class_5903(subtitle));

            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15195, class_3419.field_15248, 1.0f, 1.0f);
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14931, class_3419.field_15248, 0.8f, 1.2f);
            FenroNexMod.logDebug("Player {} achieved Mob Master status!", player.method_5477().getString());
        }
    }

    /**
     * Activates the Mob Master form for 30 seconds.
     * Grants four level II status effects, with particles and sounds, then starts the ability cooldown.
     */
    public static boolean activateMobMasterForm(class_3222 player) {
        // The unlock check runs before the cooldown check, so a player who lacks a power always
        // sees not_ready, even while a cooldown is recorded.
        if (!hasUnlockedAllMajorPowers(player)) {
            player.method_7353(class_2561.method_43471("fenronex.mob_master.not_ready").method_27692(class_124.field_1061), true);
            return false;
        }

        if (AbilityCooldownManager.isOnCooldown(player, AbilityRegistry.MOB_MASTER_FORM)) {
            AbilityCooldownManager.sendCooldownMessage(player, AbilityRegistry.MOB_MASTER_FORM);
            return false;
        }

        // Grant 30 seconds of bonus effects (600 ticks)
        player.method_6092(new class_1293(class_1294.field_5910, 600, 1, false, true, true));
        // Each effect is 600 ticks at amplifier 1 with flags false, true, true; how soon they can
        // be granted again depends only on the cooldown check above.
        player.method_6092(new class_1293(class_1294.field_5904, 600, 1, false, true, true));
        player.method_6092(new class_1293(class_1294.field_5907, 600, 1, false, true, true));
        player.method_6092(new class_1293(class_1294.field_5917, 600, 1, false, true, true));

        // Particles around the player
        if (player.method_37908() instanceof class_3218 serverWorld) {
            // Particles are sent only when the world is a class_3218; the sounds below play either
            // way.
            serverWorld.method_14199(class_2398.field_11220,
                    player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 60, 0.5, 0.8, 0.5, 0.3);
            serverWorld.method_14199(class_2398.field_11215,
                    player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 40, 0.5, 0.8, 0.5, 0.5);
        }

        // Play sounds
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14931, class_3419.field_15248, 1.0f, 1.1f);
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14709, class_3419.field_15248, 1.0f, 1.0f);

        // Trigger cooldown
        AbilityCooldownManager.setCooldown(player, AbilityRegistry.MOB_MASTER_FORM, AbilityRegistry.MOB_MASTER_FORM.getDefaultCooldownTicks());

        // Reached only after the cooldown was set with MOB_MASTER_FORM's default length; the two
        // false returns above leave the cooldown untouched.
        player.method_7353(class_2561.method_43471("fenronex.mob_master.activated")
                .method_27695(class_124.field_1065, class_124.field_1067), true);
        FenroNexMod.logDebug("Player {} activated Mob Master Form!", player.method_5477().getString());
        // True tells the caller the form started and the cooldown now runs.
        return true;
    }
}
