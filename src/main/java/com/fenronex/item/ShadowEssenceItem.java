/*
 * Item that, when used on the server, gives the player four effects with hidden particles. The
 * effects are a 300-tick invisibility, resistance at amplifier 4, speed at amplifier 2, and a
 * 400-tick night vision. It also spawns a cloud of particles and plays a sound, then starts a
 * 40-tick cooldown. The cooldown check runs before anything else, so a use during the cooldown
 * returns the fail-type result with no effects. The tooltip is fixed text.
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

public class ShadowEssenceItem extends class_1792 {

    public ShadowEssenceItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(stack);
        }

        // Only a server-side player gets the effects. The client falls through to the final
        // return.
        if (!world.method_8608() && user instanceof class_3222 player) {
            // Shadow Cloak Transformation: Invisibility, Resistance, Speed, Night Vision
            // 15 seconds duration (Night Vision 20s), cooldown 40 ticks (2 seconds).
            // Hide particles, keep the icon
            player.method_6092(new class_1293(class_1294.field_5905, 300, 0, false, false, true));
            // Amplifiers are zero-based, so 4 means level V here and 2 means level III on the next
            // line. 300 ticks is the 15 seconds in the tooltip, and 400 ticks is 20 seconds.
            player.method_6092(new class_1293(class_1294.field_5907, 300, 4, false, false, true)); // Resistance V (Total damage immunity)
            player.method_6092(new class_1293(class_1294.field_5904, 300, 2, false, false, true));      // Speed III
            player.method_6092(new class_1293(class_1294.field_5925, 400, 0, false, false, true));

            // Play premium particles & teleporting sounds
            if (world instanceof class_3218 serverWorld) {
                // The 30 particles are centred one block above the player's feet, spread 0.4
                // horizontally and 0.8 vertically.
                serverWorld.method_14199(class_2398.field_11237, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 30, 0.4, 0.8, 0.4, 0.05);
            }
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14610, class_3419.field_15248, 1.5f, 0.8f);

            // Set cooldown of 2 seconds (40 ticks)
            player.method_7357().method_7906(this, 40);
        }

        // The second argument is true only on the client, so the client and server get different
        // flags for the same success-type result.
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("§8✦ BAT POWER ARTIFACT ✦"));
        tooltip.add(class_2561.method_43470("§7Right-Click to enter Shadow Ghost Form for 15s."));
        tooltip.add(class_2561.method_43470("§bGrants Invisibility, Total Resistance, & Speed!"));
        tooltip.add(class_2561.method_43470("§8Cooldown: 2s"));
    }
}
