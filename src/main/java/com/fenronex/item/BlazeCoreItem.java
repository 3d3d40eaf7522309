/*
 * Right-clicking launches a fireball along the user's look vector, then plays two sounds and
 * starts a 30-tick cooldown. The cooldown check at the top makes any repeat within that window
 * return the failure result with the stack untouched. Firing happens only on the server branch,
 * and method_7851 just adds fixed tooltip text.
 */
package com.fenronex.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1674;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class BlazeCoreItem extends class_1792 {
    public BlazeCoreItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(stack);
        }

        if (!world.method_8608() && user instanceof class_3222 player) {
            // Throw fireball in look direction
            class_243 lookDir = player.method_5828(1.0f);
            // The spawn point is 1.2 blocks along the unit look vector from the eyes, so the
            // projectile starts ahead of the user instead of inside the head.
            class_243 spawnPos = player.method_33571().method_1019(lookDir.method_1021(1.2));

            // The velocity argument is the look vector scaled by 1.8, and the trailing 3 is an
            // integer power. GhastCoreItem uses the same constructor with 2.0 and 5.
            class_1674 fireball = new class_1674(world, player, lookDir.method_1021(1.8), 3);
            // Setting the position after construction places the fireball at spawnPos, whatever
            // position the constructor gave it.
            fireball.method_5814(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350);
            world.method_8649(fireball);

            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                    class_3417.field_15231, class_3419.field_15248, 1.8f, 1.0f);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                    class_3417.field_14970, class_3419.field_15248, 1.5f, 0.8f);

            player.method_7357().method_7906(this, 30); // 1.5s cooldown
        }

        // The second argument mirrors method_8608: true on the client and false on the server.
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("§6✦ BLAZE POWER ARTIFACT ✦"));
        tooltip.add(class_2561.method_43470("§7Right-Click to launch massive explosive fireballs."));
        tooltip.add(class_2561.method_43470("§cHuge explosion and burns all targets!"));
        tooltip.add(class_2561.method_43470("§8Cooldown: 1.5s"));
    }
}
