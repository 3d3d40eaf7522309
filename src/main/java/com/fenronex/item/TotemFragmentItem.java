/*
 * Item whose activation raises the player's health to at least 4, clears all status effects, and
 * adds regeneration, absorption and fire resistance. Each activation also costs one point of
 * durability, plays a sound and spawns particles, and starts a 40-tick cooldown. The static
 * triggerTotemProtection holds all of this logic and reports with its boolean whether it ran, so
 * any caller can use it. The right-click handler calls it on the server and ignores the result.
 * The tooltip shows the durability left as charges.
 */
package com.fenronex.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class TotemFragmentItem extends class_1792 {

    public TotemFragmentItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Returns false with no change on the client or while the stack's item is on cooldown.
     * Otherwise it applies everything and returns true. The cooldown is keyed on
     * stack.method_7909(), not on this, so any stack passed in is checked and cooled down by its
     * own item.
     */
    public static boolean triggerTotemProtection(class_3222 player, class_1799 stack) {
        class_1937 world = player.method_37908();
        if (world.method_8608()) return false;

        if (player.method_7357().method_7904(stack.method_7909())) {
            return false;
        }

        // Restore health to at least 4
        player.method_6033(Math.max(player.method_6032(), 4.0f));

        // Clear all status effects
        player.method_6012();

        // Add beneficial survivor attributes
        player.method_6092(new class_1293(class_1294.field_5924, 900, 1)); // Regen II (45s)
        player.method_6092(new class_1293(class_1294.field_5898, 100, 1));    // Absorption II (5s)
        player.method_6092(new class_1293(class_1294.field_5918, 800, 0)); // Fire Resistance (40s)

        // Add durability damage
        stack.method_7970(1, player, player.method_32326(stack));

        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14931, class_3419.field_15248, 1.5f, 1.0f);

        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_14199(class_2398.field_11220, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 80, 0.6, 0.8, 0.6, 0.2);
            serverWorld.method_14199(class_2398.field_11211, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 40, 0.5, 0.5, 0.5, 0.1);
        }

        // Cooldown of 2 seconds (40 ticks)
        player.method_7357().method_7906(stack.method_7909(), 40);

        return true;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // This check repeats the one inside triggerTotemProtection, but it also lets the client
        // return the fail-type result without reaching the server branch.
        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(stack);
        }

        // Right-click instantly triggers manual activation
        if (!world.method_8608() && user instanceof class_3222 player) {
            triggerTotemProtection(player, stack);
        }

        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // Remaining charges equal maximum durability minus damage taken. For example, after 3
        // activations this shows 100 − 3 = 97.
        int remaining = stack.method_7936() - stack.method_7919();
        tooltip.add(class_2561.method_43470("§6✦ EVOKER POWER ARTIFACT ✦"));
        tooltip.add(class_2561.method_43470("§7Reusable Totem of Undying with 100 charges."));
        tooltip.add(class_2561.method_43470("§eRemaining Charges: §a" + remaining + " §7/ §c100"));
        tooltip.add(class_2561.method_43470("§dHold in offhand for automatic death protection!"));
        tooltip.add(class_2561.method_43470("§8Cooldown: 2s"));
    }
}
