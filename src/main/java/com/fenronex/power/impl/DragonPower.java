/*
 * Dragon power boosts three attributes on apply with id-keyed modifiers and gives one Dragon Soul.
 * On remove it undoes the modifiers, and on the server it shows a small particle aura every 15
 * ticks. The static performDragonDash runs apart from these hooks: it sets velocity from the look
 * direction, then plays a sound and bursts particles.
 */
package com.fenronex.power.impl;

import com.fenronex.FenroNexMod;
import com.fenronex.item.ModItems;
import com.fenronex.power.MobPower;

import net.minecraft.class_1299;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

/**
 * Unique endgame buffs of an Ender Dragon.
 * Boosts damage, speed, gives health, and provides the Dragon Dash.
 */
public class DragonPower extends MobPower {

    /**
     * Each id pairs an apply with its removal; onRemove finds the modifiers only through these
     * same ids.
     */
    public static final class_2960 SPEED_MODIFIER_ID = class_2960.method_60655("fenronex", "dragon_speed");
    public static final class_2960 ATTACK_MODIFIER_ID = class_2960.method_60655("fenronex", "dragon_attack");
    public static final class_2960 HEALTH_MODIFIER_ID = class_2960.method_60655("fenronex", "dragon_health");

    public DragonPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onApply(class_3222 player) {
        // 1. Apply speed scaling (+25% speed)
        class_1324 speedAttr = player.method_5996(class_5134.field_23719);
        if (speedAttr != null) {
            // field_6330 scales the base value, so 0.25 adds a quarter of base speed: a base of
            // 0.1 gains 0.025.
            class_1322 speedMod = new class_1322(SPEED_MODIFIER_ID, 0.25, class_1322.class_1323.field_6330);
            // Removing before adding lets onApply run again without stacking two modifiers under
            // one id.
            speedAttr.method_6200(SPEED_MODIFIER_ID);
            speedAttr.method_26837(speedMod);
        }

        // 2. Apply attack strength (+35% melee damage)
        class_1324 attackAttr = player.method_5996(class_5134.field_23721);
        if (attackAttr != null) {
            // This uses the same scaling as speed: a base of 10.0 attack gains 3.5.
            class_1322 attackMod = new class_1322(ATTACK_MODIFIER_ID, 0.35, class_1322.class_1323.field_6330);
            attackAttr.method_6200(ATTACK_MODIFIER_ID);
            attackAttr.method_26837(attackMod);
        }

        // 3. Add Max Health
        class_1324 hpAttr = player.method_5996(class_5134.field_23716);
        if (hpAttr != null) {
            // field_6328 adds a flat 40.0, so a maximum of 20.0 becomes 60.0.
            class_1322 hpMod = new class_1322(HEALTH_MODIFIER_ID, 40.0, class_1322.class_1323.field_6328);
            hpAttr.method_6200(HEALTH_MODIFIER_ID);
            hpAttr.method_26837(hpMod);
        }

        // Grant Dragon Soul item
        if (player.method_31548().method_18861(ModItems.DRAGON_SOUL) == 0) {
            player.method_31548().method_7398(new class_1799(ModItems.DRAGON_SOUL));
            FenroNexMod.logDebug("Granted Dragon Soul to player {}", player.method_5477().getString());
        }

        FenroNexMod.logDebug("Applied Dragon Power attributes to player {}", player.method_5477().getString());
    }

    @Override
    public void onRemove(class_3222 player) {
        // Remove modifiers
        class_1324 speedAttr = player.method_5996(class_5134.field_23719);
        if (speedAttr != null) {
            speedAttr.method_6200(SPEED_MODIFIER_ID);
        }

        class_1324 attackAttr = player.method_5996(class_5134.field_23721);
        if (attackAttr != null) {
            attackAttr.method_6200(ATTACK_MODIFIER_ID);
        }

        class_1324 hpAttr = player.method_5996(class_5134.field_23716);
        if (hpAttr != null) {
            // Removal lowers the maximum, e.g. from 60.0 back to 20.0, but leaves current health
            // unchanged, which is why the clamp below is needed.
            hpAttr.method_6200(HEALTH_MODIFIER_ID);
            
            // Clamp health to the reduced maximum
            if (player.method_6032() > player.method_6063()) {
                player.method_6033(player.method_6063());
            }
        }

        FenroNexMod.logDebug("Removed Dragon Power attributes from player {}", player.method_5477().getString());
    }

    @Override
    public void onTick(class_3222 player) {
        // Particle aura dynamic Ender energy
        if (player.method_5682() != null && player.method_5682().method_3780() % 15 == 0 && player.method_37908() instanceof class_3218 serverWorld) {
            // Three particles spread 0.3 on each axis, centred 0.8 above the player.
            serverWorld.method_14199(
                    class_2398.field_11216,
                    player.method_23317(), player.method_23318() + 0.8, player.method_23321(),
                    3, 0.3, 0.3, 0.3, 0.01
            );
        }
    }

    /**
     * Launches the player along their look direction with an upward boost.
     */
    public static void performDragonDash(class_3222 player) {
        class_243 aim = player.method_5828(1.0f);
        // Example: looking level gives vertical speed max(0, 1.2) = 1.2, and looking straight down
        // gives max(-2.2, 1.2) = 1.2. The dash always lifts at least 1.2, while the horizontal aim
        // is scaled by 2.8.
        player.method_18800(aim.field_1352 * 2.8, Math.max(aim.field_1351 * 2.2, 1.2), aim.field_1350 * 2.8);
        // This flags the new velocity to be sent to the client and clears fall distance, so the
        // launch is not counted as a fall.
        player.field_6037 = true;
        player.field_6017 = 0.0f;

        // A null first argument plays the sound to every nearby player, the dasher included, at
        // volume 2.0 and pitch 1.0.
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14550, class_3419.field_15248, 2.0f, 1.0f);

        if (player.method_37908() instanceof class_3218 serverWorld) {
            // Forty particles over a wider 0.8 by 0.4 spread mark the launch point.
            serverWorld.method_14199(
                    class_2398.field_11216,
                    player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                    40, 0.8, 0.4, 0.8, 0.1
            );
        }
        
        FenroNexMod.logDebug("Player {} performed Dragon Dash.", player.method_5477().getString());
    }
}
