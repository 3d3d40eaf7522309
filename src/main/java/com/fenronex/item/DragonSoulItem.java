/*
 * Right-clicking starts a storm through DragonStormManager; sneaking while a storm is already
 * running stops it instead. This class keeps no storm state of its own and only calls the
 * manager's hasActiveStorm, stopStorm and startStorm.
 */
package com.fenronex.item;

import com.fenronex.power.impl.DragonStormManager;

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

public class DragonSoulItem extends class_1792 {
    public DragonSoulItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.method_8608() && user instanceof class_3222 player) {
            // Shift + R Click: dismiss storm
            if (player.method_5715() && DragonStormManager.hasActiveStorm(player)) {
                DragonStormManager.stopStorm(player);
                return class_1271.method_29237(stack, false);
            }

            // Unlike the other items, the cooldown is checked only inside the server branch, so
            // the client always reaches the success return.
            if (player.method_7357().method_7904(this)) {
                return class_1271.method_22431(stack);
            }

            // Start Dragon Storm
            DragonStormManager.startStorm(player);
            // The cooldown is set only on the start path, after startStorm.
            player.method_7357().method_7906(this, 80); // 4s cooldown
        }
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("§5✦ ENDER DRAGON BOSS ARTIFACT ✦"));
        tooltip.add(class_2561.method_43470("§7Right-Click to unleash a massive Dragon Storm that follows your aim!"));
        tooltip.add(class_2561.method_43470("§dShift + Right-Click to immediately dismiss the storm."));
        tooltip.add(class_2561.method_43470("§8Cooldown: 4s"));
    }
}
