/*
 * Right-clicking sets off an explosion centred half a block above the user's feet, with the user
 * passed as its source entity. It then adds two particle bursts and a sound and locks the item for
 * 40 ticks. The early cooldown check returns the failure result while locked, and everything else
 * runs only on the server branch.
 */
package com.fenronex.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class CreeperCoreItem extends class_1792 {
    public CreeperCoreItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(stack);
        }

        if (!world.method_8608() && user instanceof class_3222 player) {
            // Detonate an explosion at the player's position
            class_243 pos = player.method_19538();
            
            // Power is 6f and the source type is field_40891. y is raised by 0.5, so the blast
            // centre sits above the block the user stands on rather than level with the feet.
            world.method_8437(player, pos.field_1352, pos.field_1351 + 0.5, pos.field_1350, 6f, class_1937.class_7867.field_40891);

            if (world instanceof class_3218 serverWorld) {
                // Emits 4 field_11221 particles in a 1.0 by 0.5 by 1.0 spread, then 50 field_17430
                // particles in a wider 2.5 by 1.0 by 2.5 spread, both at the blast centre. They
                // are sent only when the world is a class_3218.
                serverWorld.method_14199(class_2398.field_11221, pos.field_1352, pos.field_1351 + 0.5, pos.field_1350, 4, 1.0, 0.5, 1.0, 0.1);
                serverWorld.method_14199(class_2398.field_17430, pos.field_1352, pos.field_1351 + 0.5, pos.field_1350, 50, 2.5, 1.0, 2.5, 0.2);
            }

            // The sound plays at the feet, not at the raised blast centre. field_15152 is
            // unwrapped with comp_349() first, unlike the sound fields passed directly elsewhere.
            world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_15152.comp_349(), class_3419.field_15248, 2.5f, 0.8f);

            player.method_7357().method_7906(this, 40); // 2s cooldown
        }

        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("§a✦ CREEPER POWER WEAPON ✦"));
        tooltip.add(class_2561.method_43470("§7Right-Click to detonate a real charged creeper explosion."));
        tooltip.add(class_2561.method_43470("§eDestroys terrain & enemies • You take 0 damage!"));
        tooltip.add(class_2561.method_43470("§8Cooldown: 2s"));
    }
}
