/*
 * Adds flat armor and toughness bonuses while the turtle power is held and removes them when it is
 * lost. onApply and onRemove pair up through the two modifier ids. onTick refills the player's air
 * on each tick that either of its two water checks passes, and it keeps no state of its own.
 */
package com.fenronex.power.impl;

import com.fenronex.FenroNexMod;
import com.fenronex.power.MobPower;

import net.minecraft.class_1299;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

public class TurtlePower extends MobPower {
    public static final class_2960 ARMOR_MODIFIER_ID = class_2960.method_60655("fenronex", "turtle_armor");
    public static final class_2960 TOUGHNESS_MODIFIER_ID = class_2960.method_60655("fenronex", "turtle_toughness");
    /**
     * For example, a multiplier of 0.75 turns a hit of 8 into 6.
     */
    public static final float UNDERWATER_RESISTANCE_MULTIPLIER = 0.75f; // 25% less damage taken underwater

    public TurtlePower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onApply(class_3222 player) {
        class_1324 armorAttr = player.method_5996(class_5134.field_23724);
        if (armorAttr != null) {
            class_1322 armorMod = new class_1322(
                    ARMOR_MODIFIER_ID,
                    8.0,
                    class_1322.class_1323.field_6328
            );
            // Removing by id before adding means a second onApply replaces the +8 modifier instead
            // of stacking it to +16.
            armorAttr.method_6200(ARMOR_MODIFIER_ID);
            armorAttr.method_26837(armorMod);
        }

        // Toughness is handled separately from armor, so a missing armor attribute does not stop
        // this bonus from being applied.
        class_1324 toughAttr = player.method_5996(class_5134.field_23725);
        if (toughAttr != null) {
            class_1322 toughMod = new class_1322(
                    TOUGHNESS_MODIFIER_ID,
                    4.0,
                    class_1322.class_1323.field_6328
            );
            toughAttr.method_6200(TOUGHNESS_MODIFIER_ID);
            toughAttr.method_26837(toughMod);
        }

        // This line logs whether or not either attribute was found.
        FenroNexMod.logDebug("Applied Turtle Armor bonuses to player {}", player.method_5477().getString());
    }

    @Override
    public void onRemove(class_3222 player) {
        class_1324 armorAttr = player.method_5996(class_5134.field_23724);
        if (armorAttr != null) {
            armorAttr.method_6200(ARMOR_MODIFIER_ID);
        }

        class_1324 toughAttr = player.method_5996(class_5134.field_23725);
        if (toughAttr != null) {
            toughAttr.method_6200(TOUGHNESS_MODIFIER_ID);
        }

        FenroNexMod.logDebug("Removed Turtle Armor bonuses from player {}", player.method_5477().getString());
    }

    @Override
    public void onTick(class_3222 player) {
        // Keeps air at max while in water/underwater
        if (player.method_5869() || player.method_5799()) {
            // Air is reset to the maximum on every tick the check passes, so the supply is
            // restored each tick before it can run low.
            player.method_5855(player.method_5748());
        }
    }
}
