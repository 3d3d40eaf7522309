/*
 * Grants knockback resistance and an Ancient Core item when the warden power is applied, and
 * removes the resistance when it is lost. It also provides a static sonic burst that damages and
 * throws living entities in front of the player. performSonicBurst keeps no state and has no
 * cooldown of its own, so every call fires in full and the caller decides how often.
 */
package com.fenronex.power.impl;

import com.fenronex.FenroNexMod;
import com.fenronex.item.ModItems;
import com.fenronex.power.MobPower;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

public class WardenPower extends MobPower {
    public static final class_2960 KNOCKBACK_MODIFIER_ID = class_2960.method_60655("fenronex", "warden_knockback");
    public static final float RESISTANCE_DAMAGE_MULTIPLIER = 0.60f; // 40% less damage

    public WardenPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onApply(class_3222 player) {
        class_1324 kbAttr = player.method_5996(class_5134.field_23718);
        if (kbAttr != null) {
            class_1322 kbModifier = new class_1322(
                KNOCKBACK_MODIFIER_ID,
                1.0, // 100% Resistance
                class_1322.class_1323.field_6328
            );
            // Clearing the id first keeps repeated applies at a single +1.0 modifier. onRemove
            // then needs only one removal.
            kbAttr.method_6200(KNOCKBACK_MODIFIER_ID);
            kbAttr.method_26837(kbModifier);
            FenroNexMod.logDebug("Applied 100% Knockback resistance from Warden power to player {}", player.method_5477().getString());
        }

        // Give the player an Ancient Core item if they don't have it
        if (player.method_31548().method_18861(ModItems.ANCIENT_CORE) == 0) {
            player.method_31548().method_7398(new class_1799(ModItems.ANCIENT_CORE));
            FenroNexMod.logDebug("Granted Ancient Core to player {}", player.method_5477().getString());
        }
    }

    @Override
    public void onRemove(class_3222 player) {
        class_1324 kbAttr = player.method_5996(class_5134.field_23718);
        if (kbAttr != null) {
            kbAttr.method_6200(KNOCKBACK_MODIFIER_ID);
            FenroNexMod.logDebug("Removed Warden knockback resistance from player {}", player.method_5477().getString());
        }
    }

    // Fires a sonic burst along the player's look direction
    public static void performSonicBurst(class_3222 player) {
        class_243 eyePos = player.method_33571();
        class_243 look = player.method_5828(1.0f);
        // The level is cast to the server type without a check, so this method expects the
        // player's level to be that type; any other level fails the cast.
        class_3218 world = (class_3218) player.method_37908();

        // Play EPIC sound FX
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_38830, class_3419.field_15248, 3.0f, 1.0f);

        // Draw particle trail (EPIC warden spatial wave)
        for (double dist = 1.0; dist <= 30.0; dist += 1.0) {
            // Points fall at 1, 2, and so on up to 30 blocks from the eyes along the look vector.
            // That gives 30 stations, each with one particle of the first kind and two of the
            // second.
            class_243 pt = eyePos.method_1019(look.method_1021(dist));
            world.method_14199(class_2398.field_38908, pt.field_1352, pt.field_1351, pt.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
            world.method_14199(class_2398.field_38004, pt.field_1352, pt.field_1351, pt.field_1350, 2, 0.1, 0.1, 0.1, 0.05);
        }

        // Calculate piercing bounding box across the 30-block range
        class_243 endPos = eyePos.method_1019(look.method_1021(30.0));
        // The box spans the eye-to-end segment grown by 3 on every axis, so it is not a thin beam.
        // Looking straight along x gives roughly 36 by 6 by 6 blocks, and a diagonal look widens
        // the box on several axes, so entities well off the line can be hit.
        class_238 hitBox = new class_238(eyePos, endPos).method_1014(3.0); // expanded by 3 blocks on each side

        // The filter excludes the player, so the burst never hits its own user.
        List<class_1309> targets = world.method_8390(
            class_1309.class, hitBox, e -> (e != null && e != player && e.method_5805() && !e.method_7325())
        );

        for (class_1309 target : targets) {
            // 40 damage with a source attributed to the player
            target.method_5643(player.method_48923().method_48821(player), 40.0f);
            // The push direction is the unit vector from the player's position to the target's,
            // but only its x and z parts are used, scaled by 2.5, with a fixed 0.8 upward. A
            // target 3 blocks out and 4 blocks up has a horizontal part of 0.6 and is pushed 1.5
            // sideways, while a target level with the player gets the full 2.5.
            class_243 kb = target.method_19538().method_1020(player.method_19538()).method_1029();
            target.method_18800(kb.field_1352 * 2.5, 0.8, kb.field_1350 * 2.5);
            target.field_6037 = true;
        }
        FenroNexMod.logDebug("Player {} fired Warden Sonic Boom without cooldown.", player.method_5477().getString());
    }
}
