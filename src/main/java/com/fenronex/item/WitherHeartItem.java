/*
 * An item that, when a server player uses it on the server, starts the Wither flight through
 * WitherPower and puts itself on a 40-tick cooldown. While that cooldown runs, use does nothing.
 * It is built like the Ancient Core item but has a much shorter wait, so the flight can be
 * relaunched every two seconds.
 */
package com.fenronex.item;

import com.fenronex.power.impl.WitherPower;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * On use, server side, launches the Wither flight.
 */
public class WitherHeartItem extends class_1792 {
    public WitherHeartItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(stack);
        }

        // The flight and the cooldown happen only on the server; a client call skips both and only
        // builds the result.
        if (!world.method_8608() && user instanceof class_3222 player) {
            WitherPower.startFlight(player);
            // 40 ticks = 2s, matching the tooltip.
            player.method_7357().method_7906(this, 40); // 2s cooldown
        }

        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("§8✦ WITHER BOSS ARTIFACT ✦"));
        tooltip.add(class_2561.method_43470("§7Right-Click to launch into a Wither flight."));
        tooltip.add(class_2561.method_43470("§cLanding explodes • Sneak to land quietly."));
        tooltip.add(class_2561.method_43470("§8Cooldown: 2s"));
    }
}
