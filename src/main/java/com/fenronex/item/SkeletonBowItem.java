/*
 * Bow subclass that fires volleys of 30 arrows at fixed intervals while use is held. Starting use
 * requires ammo or the abilities flag field_7477. Each tick of use, the server computes how long
 * the item has been held and fires a volley on every sixth tick, checking again for ammo or the
 * flag. The maximum use time is 72000, so ticks held is measured from that figure. The arrows are
 * built from a new arrow stack on every shot, and the check never removes an ammo item.
 */
package com.fenronex.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class SkeletonBowItem extends class_1753 {

    /**
     * Shot timing depends on this value together with the remainder 5 tested in method_7852.
     */
    public static final int SHOT_INTERVAL_TICKS = 6; // Fires every 6 ticks (0.3 seconds)

    public SkeletonBowItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        // The stack returned by method_18808 only has to be non-empty. Nothing is taken from it
        // here or when shooting.
        boolean hasAmmo = !user.method_18808(itemStack).method_7960();

        if (!hasAmmo && !user.method_31549().field_7477) {
            return class_1271.method_22431(itemStack);
        }

        // Start charging/use (holding right click)
        user.method_6019(hand);
        // method_6019 starts holding the hand. After this, method_7852 is called each tick of use
        // and drives the firing.
        return class_1271.method_22428(itemStack);
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (!world.method_8608() && user instanceof class_3222 player) {
            // Ticks held equals 72000 minus the ticks left. For example, with 71995 ticks left,
            // ticksUsed is 5.
            int ticksUsed = method_7881(stack, user) - remainingUseTicks;
            
            // Fire a beautiful barrage every 0.3s
            if (ticksUsed > 0 && ticksUsed % SHOT_INTERVAL_TICKS == 5) {
                boolean hasAmmo = !player.method_18808(stack).method_7960();
                if (hasAmmo || player.method_31549().field_7477) {
                    // Burst shot of 30 arrows simultaneously!
                    for (int i = 0; i < 30; i++) {
                        class_1667 arrow = new class_1667(world, player, new class_1799(class_1802.field_8107), stack);
                        
                        // Calculate shotgun-glide scatter spread angle
                        float pitchSpread = player.method_36455() + (player.method_59922().method_43057() - 0.5f) * 14f;
                        float yawSpread = player.method_36454() + (player.method_59922().method_43057() - 0.5f) * 18f;
                        
                        // The speed falls between 3.4 and 3.9, and the last argument is the
                        // inaccuracy passed to the launch.
                        arrow.method_24919(player, pitchSpread, yawSpread, 0.0f, 3.4f + (player.method_59922().method_43057() * 0.5f), 1.0f);
                        // Each arrow's base damage is doubled from whatever value the arrow
                        // already reports.
                        arrow.method_7438(arrow.method_7448() * 2.0); // High damage
                        arrow.field_7572 = class_1665.class_1666.field_7594;
                        
                        world.method_8649(arrow);
                    }
                    
                    // Play skeleton burst firing sound
                    world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14600, class_3419.field_15248, 1.5f, 0.9f + (player.method_59922().method_43057() * 0.3f));
                    world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14633, class_3419.field_15248, 1.2f, 1.2f);
                }
            }
        }
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // Use stops by itself only after 72000 ticks, which is one hour at 20 ticks per second.
        // This value is also the starting point for the ticksUsed calculation.
        return 72000; // Holdable continuously forever
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("§6✦ SKELETON POWER WEAPON ✦"));
        tooltip.add(class_2561.method_43470("§7Rapid-fire 30-arrow shotgun barrage."));
        tooltip.add(class_2561.method_43470("§aFires real vanilla arrows that stick in blocks & destroy bosses!"));
        tooltip.add(class_2561.method_43470("§bCooldown: NONE"));
    }
}
