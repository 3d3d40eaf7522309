/*
 * Right-clicking throws an EnderRelicPearlEntity built from the world, the user and the held
 * stack. It then mounts the user on the pearl so they travel with the throw, plays a sound and
 * starts a 30-tick cooldown. Everything except the early cooldown check runs on the server branch.
 */
package com.fenronex.item;

import com.fenronex.entity.EnderRelicPearlEntity;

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
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class EnderRelicItem extends class_1792 {
    public EnderRelicItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(stack);
        }

        if (!world.method_8608() && user instanceof class_3222 player) {
            // Throw the relic pearl
            EnderRelicPearlEntity pearl = new EnderRelicPearlEntity(world, player, stack);
            // The aim comes from the user's method_36455 and method_36454 angles, with 0.0f, 1.8f
            // and 1.0f as the remaining arguments.
            pearl.method_24919(player, player.method_36455(), player.method_36454(), 0.0f, 1.8f, 1.0f);
            world.method_8649(pearl);
            
            // Mounting comes after method_8649, so the user rides the same pearl instance that was
            // just added to the world.
            player.method_5873(pearl, true); // Put player on the pearl

            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                    class_3417.field_14757, class_3419.field_15248, 1.0f, 1.0f);

            player.method_7357().method_7906(this, 30); // 1.5s cooldown
        }

        // Returns the held stack with a flag equal to method_8608: true on the client, false on
        // the server.
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("§5✦ ENDERMAN POWER ARTIFACT ✦"));
        tooltip.add(class_2561.method_43470("§7Infinite teleportation relic."));
        tooltip.add(class_2561.method_43470("§eRight-Click to sit and ride the Ender Pearl through the air!"));
        tooltip.add(class_2561.method_43470("§8Cooldown: 1.5s"));
    }
}
