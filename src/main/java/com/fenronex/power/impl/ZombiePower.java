/*
 * Gives players extra maximum health by attaching a fixed-id modifier to their max-health
 * attribute in onApply and removing it in onRemove. Because both methods use MODIFIER_ID, repeated
 * calls never stack the bonus, and removal clamps current health to the lowered maximum.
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

public class ZombiePower extends MobPower {

    public static final class_2960 MODIFIER_ID = class_2960.method_60655("fenronex", "zombie_health");
    /**
     * Counted in half-hearts, so a base maximum of 20 becomes 28.
     */
    public static final double HEALTH_BONUS = 8.0; // 4 cuori (in mezzi cuori)

    public ZombiePower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onApply(class_3222 player) {
        class_1324 maxHealth = player.method_5996(class_5134.field_23716);
        if (maxHealth != null) {
            class_1322 modifier = new class_1322(
                MODIFIER_ID,
                HEALTH_BONUS,
                class_1322.class_1323.field_6328
            );
            // Removing any earlier modifier with this id first means a repeated onApply leaves
            // only one copy.
            maxHealth.method_6200(MODIFIER_ID);
            maxHealth.method_26837(modifier);
            FenroNexMod.logDebug("Applied +4 hearts to player {}", player.method_5477().getString());
        }
    }

    @Override
    public void onRemove(class_3222 player) {
        class_1324 maxHealth = player.method_5996(class_5134.field_23716);
        if (maxHealth != null) {
            maxHealth.method_6200(MODIFIER_ID);
            // Se il player ha abbastanza vita massima da supportare la vita attuale, ok
            // Altrimenti, cappa la vita al nuovo massimo
            if (player.method_6032() > player.method_6063()) {
                // Example: at 26 of 28 health, losing the bonus drops the maximum to 20, so health
                // is set to 20.
                player.method_6033(player.method_6063());
            }
            FenroNexMod.logDebug("Removed Zombie health bonus from player {}", player.method_5477().getString());
        }
    }
}
