/*
 * Gives a speed bonus while the wolf power is held. Once every 20 server ticks, it also gives
 * nearby entities of type class_1588 a short effect and gives the player another effect when the
 * light level at their position is 4 or below. The speed modifier pairs onApply with onRemove
 * through SPEED_MODIFIER_ID, and the scan in onTick keeps no state between runs.
 */
package com.fenronex.power.impl;

import com.fenronex.FenroNexMod;
import com.fenronex.power.MobPower;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1588;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

public class WolfPower extends MobPower {
    public static final class_2960 SPEED_MODIFIER_ID = class_2960.method_60655("fenronex", "wolf_speed");
    public static final double SPEED_BONUS = 0.10; // +10%
    public static final double SCAN_RADIUS = 16.0; // 16 block radius scan

    public WolfPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onApply(class_3222 player) {
        class_1324 speedAttr = player.method_5996(class_5134.field_23719);
        if (speedAttr != null) {
            class_1322 speedMod = new class_1322(
                    SPEED_MODIFIER_ID, 
                    SPEED_BONUS, 
                    class_1322.class_1323.field_6330
            );
            // Clearing the id first keeps repeated applies at one 0.10 modifier. Because this id
            // differs from Rabbit's, the two speed bonuses do not replace each other.
            speedAttr.method_6200(SPEED_MODIFIER_ID);
            speedAttr.method_26837(speedMod);
            FenroNexMod.logDebug("Applied Wolf speed bonus to player {}", player.method_5477().getString());
        }
    }

    @Override
    public void onRemove(class_3222 player) {
        class_1324 speedAttr = player.method_5996(class_5134.field_23719);
        if (speedAttr != null) {
            speedAttr.method_6200(SPEED_MODIFIER_ID);
            FenroNexMod.logDebug("Removed Wolf speed bonus from player {}", player.method_5477().getString());
        }
    }

    @Override
    public void onTick(class_3222 player) {
        if (player.method_5682() != null) {
            // Runs scan check every 1 second (20 ticks) to save performance
            if (player.method_5682().method_3780() % 20 == 0) {
                // The player's box grows 16 blocks on every side, so the scan covers a box, not a
                // sphere, and its corners reach further than 16 blocks.
                class_238 scanBox = player.method_5829().method_1014(SCAN_RADIUS);
                List<class_1588> hostileMobs = player.method_37908().method_8390(
                    class_1588.class, scanBox, mob -> (mob != null && mob.method_5805() && !mob.method_7325())
                );

                for (class_1588 monster : hostileMobs) {
                    // Mark nearby hostile mobs with a short 1.5 second (30 ticks) Glowing effect
                    monster.method_6092(new class_1293(class_1294.field_5912, 30, 0, true, false, false));
                }

                // If it's dark (Light Level <= 4), the player gets Night Vision
                if (player.method_37908().method_22339(player.method_24515()) <= 4) {
                    // Refreshed every 20 ticks, this 220-tick effect never lapses while the light
                    // stays low, and it runs for up to 220 ticks after the last refresh.
                    player.method_6092(new class_1293(class_1294.field_5925, 220, 0, true, false, false));
                }
            }
        }
    }
}
