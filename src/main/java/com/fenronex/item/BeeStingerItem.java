/*
 * On use, fires an instant venom beam from the user's eyes. After the cooldown gate, the server
 * branch plays a sound, draws 25 particle points along the look vector, then damages and applies
 * two effects to each entity the box query returns between the eye and the beam end. The cooldown
 * is read at the top and written at the end, so a successful use starts a 20-tick lockout.
 * method_7851 only appends four fixed tooltip lines.
 */
package com.fenronex.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class BeeStingerItem extends class_1792 {
    public BeeStingerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // An item still cooling down returns the failure result from method_22431 at once, before
        // any effect or side check.
        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(stack);
        }

        // Effects run only where method_8608 is false and the user is a class_3222; the client
        // side falls straight through to the return.
        if (!world.method_8608() && user instanceof class_3222 player) {
            class_243 eyePos = player.method_33571();
            class_243 lookDir = player.method_5828(1.0f);

            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                    class_3417.field_20606, class_3419.field_15248, 1.5f, 1.2f);

            // Render a beam of particles along the look direction
            double beamLength = 25.0;
            // d steps 1.0, 2.0 … 25.0, giving 25 points one block apart. Each point emits 2
            // particles jittered by 0.1, so a full beam is 50 particles, and they are sent only
            // when the world is a class_3218.
            for (double d = 1.0; d <= beamLength; d += 1.0) {
                class_243 particlePos = eyePos.method_1019(lookDir.method_1021(d));
                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(class_2398.field_20535, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 2, 0.1, 0.1, 0.1, 0.05);
                }
            }

            class_243 endPos = eyePos.method_1019(lookDir.method_1021(beamLength));
            // Targets come from a box spanning eyePos and endPos, widened by 1.5, not from the
            // line itself. Looking along an axis gives a thin slab, while a diagonal look sweeps a
            // large block of space and catches entities well off the beam.
            class_238 rayBox = new class_238(eyePos, endPos).method_1014(1.5);
            // The filter drops null entries, the user, and any entity failing method_5805 or
            // passing method_7325, so the user never hits itself.
            List<class_1309> targets = world.method_8390(class_1309.class, rayBox, 
                    e -> e != null && e != player && e.method_5805() && !e.method_7325());

            for (class_1309 target : targets) {
                // Each target takes 18 damage from a source built with the player as both
                // arguments, then both effects. There is no line-of-sight test, so entities behind
                // walls inside the box are hit too.
                target.method_5643(player.method_48923().method_48815(player, player), 18f);
                // Poison II for 10 seconds (200 ticks), Wither II for 8 seconds (160 ticks)
                target.method_6092(new class_1293(class_1294.field_5899, 200, 1));
                target.method_6092(new class_1293(class_1294.field_5920, 160, 1));
            }

            player.method_7357().method_7906(this, 20); // 1s cooldown
        }

        // method_29237 gets method_8608's value, so the client returns it with true and the server
        // with false.
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("§e✦ BEE POWER WEAPON ✦"));
        tooltip.add(class_2561.method_43470("§7Fires piercing venom stingers."));
        tooltip.add(class_2561.method_43470("§6Inflicts Poison II & Wither II on hit!"));
        tooltip.add(class_2561.method_43470("§8Cooldown: 1s"));
    }
}
