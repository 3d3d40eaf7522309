/*
 * Client-only screen that shows a power journal from data passed in at construction. It draws a
 * header, a progress line, three columns of fixed basic, advanced and boss power lists, and a Mob
 * Master status line. Each power gets a check or a cross depending on whether its id is in the
 * unlocked set. The Done button closes the screen. Only when hasMobMaster is true, a second button
 * sends ActivateMobMasterPayload and closes it. Nothing refreshes while the screen is open.
 */
package com.fenronex.client.screen;

import com.fenronex.network.payload.ActivateMobMasterPayload;
import com.fenronex.power.MobPower;
import com.fenronex.power.MobPowerRegistry;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class PowerMenuScreen extends class_437 {
    private final Set<class_2960> unlockedPowers;
    private final boolean hasMobMaster;
    private final int majorCount;

    public PowerMenuScreen(Set<class_2960> unlockedPowers, boolean hasMobMaster, int majorCount) {
        super(class_2561.method_43471("fenronex.menu.title"));
        // A null set becomes an empty one, so render can call size and contains without null
        // checks.
        this.unlockedPowers = unlockedPowers != null ? unlockedPowers : Collections.emptySet();
        this.hasMobMaster = hasMobMaster;
        this.majorCount = majorCount;
    }

    @Override
    protected void method_25426() {
        // The buttons sit 30 pixels above the bottom edge. For a width of 400, centerX is 200, so
        // Done spans 150 to 250 and the Mob Master button spans 260 to 410.
        int centerX = this.field_22789 / 2;
        int bottomY = this.field_22790 - 30;

        // Close / Done Button
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> {
            this.method_25419();
        }).method_46434(centerX - 50, bottomY, 100, 20).method_46431());

        // If player has Mob Master status, show the "Activate Mob Master" button
        if (hasMobMaster) {
            this.method_37063(class_4185.method_46430(class_2561.method_43471("fenronex.menu.activate_mob_master"), button -> {
                // The payload carries no fields. The screen closes right after sending and does
                // not wait for any reply.
                ClientPlayNetworking.send(new ActivateMobMasterPayload());
                this.method_25419();
            }).method_46434(centerX + 60, bottomY, 150, 20).method_46431());
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The base render draws the background, then the buttons, so all text lands on top of them.
        super.method_25394(context, mouseX, mouseY, delta);

        int centerX = this.field_22789 / 2;

        // Header Title
        context.method_27534(this.field_22793, class_2561.method_43470("§6§l✦ FENRONEX MOB POWER JOURNAL ✦"), centerX, 12, 0xFFD700);

        // Stats Progress
        String progressText = String.format("§aUnlocked Powers: §e%d / %d  §7|  §6Mob Master Progress: §b%d / 11", 
                unlockedPowers.size(), MobPowerRegistry.getTotalPowerCount(), majorCount);
        context.method_27534(this.field_22793, class_2561.method_43470(progressText), centerX, 26, 0xFFFFFF);

        // Columns
        int leftColX = centerX - 180;
        int midColX = centerX - 50;
        int rightColX = centerX + 80;

        // 1. Basic Powers
        context.method_27535(this.field_22793, class_2561.method_43470("§e§nBasic Mob Powers:"), leftColX, 42, 0xFFFF55);
        // Rows start 14 pixels below the headings at y 42 and step 12 pixels each, so the twelve
        // basic entries end at y 188.
        int y1 = 56;
        List<MobPower> basicPowers = List.of(
                MobPowerRegistry.ZOMBIE,
                MobPowerRegistry.SPIDER,
                MobPowerRegistry.CREEPER,
                MobPowerRegistry.CHICKEN,
                MobPowerRegistry.COW,
                MobPowerRegistry.PIG,
                MobPowerRegistry.SHEEP,
                MobPowerRegistry.RABBIT,
                MobPowerRegistry.TURTLE,
                MobPowerRegistry.WOLF,
                MobPowerRegistry.GOAT,
                MobPowerRegistry.DOLPHIN
        );
        for (MobPower power : basicPowers) {
            // Only whether the id is in the snapshot set matters. The result picks the icon and
            // the colour applied to the power's display name.
            boolean unlocked = unlockedPowers.contains(power.getId());
            String icon = unlocked ? "§a✔ " : "§8✖ ";
            class_124 color = unlocked ? class_124.field_1068 : class_124.field_1063;
            context.method_27535(this.field_22793, class_2561.method_43470(icon).method_10852(power.getDisplayName().method_27661().method_27692(color)), leftColX, y1, 0xFFFFFF);
            y1 += 12;
        }

        // 2. Advanced Powers
        context.method_27535(this.field_22793, class_2561.method_43470("§6§nAdvanced Powers:"), midColX, 42, 0xFFAA00);
        int y2 = 56;
        List<MobPower> advPowers = List.of(
                MobPowerRegistry.SKELETON,
                MobPowerRegistry.BLAZE,
                MobPowerRegistry.ENDERMAN,
                MobPowerRegistry.PHANTOM,
                MobPowerRegistry.PIGLIN,
                MobPowerRegistry.WITHER_SKELETON
        );
        for (MobPower power : advPowers) {
            boolean unlocked = unlockedPowers.contains(power.getId());
            String icon = unlocked ? "§a✔ " : "§8✖ ";
            // Advanced rows use the same layout and 12-pixel step as the basic column but a
            // different unlocked colour.
            class_124 color = unlocked ? class_124.field_1065 : class_124.field_1063;
            context.method_27535(this.field_22793, class_2561.method_43470(icon).method_10852(power.getDisplayName().method_27661().method_27692(color)), midColX, y2, 0xFFFFFF);
            y2 += 12;
        }

        // 3. Boss Powers
        context.method_27535(this.field_22793, class_2561.method_43470("§d§nBoss Powers:"), rightColX, 42, 0xFF55FF);
        int y3 = 56;
        List<MobPower> bossPowers = List.of(
                MobPowerRegistry.WARDEN,
                MobPowerRegistry.WITHER,
                MobPowerRegistry.ENDER_DRAGON
        );
        for (MobPower power : bossPowers) {
            boolean unlocked = unlockedPowers.contains(power.getId());
            String icon = unlocked ? "§a✔ " : "§8✖ ";
            class_124 color = unlocked ? class_124.field_1076 : class_124.field_1063;
            context.method_27535(this.field_22793, class_2561.method_43470(icon).method_10852(power.getDisplayName().method_27661().method_27692(color)), rightColX, y3, 0xFFFFFF);
            // Boss rows step 14 pixels instead of 12, so after three bosses y3 is 56 + 3×14 = 98.
            y3 += 14;
        }

        // Mob Master status
        y3 += 10;
        context.method_27535(this.field_22793, class_2561.method_43470("§c§nEndgame Master:"), rightColX, y3, 0xFF5555);
        y3 += 14;
        // The status depends only on hasMobMaster. The "11/11" text is fixed and never compared
        // with majorCount.
        String mmStatus = hasMobMaster ? "§a✔ MOB MASTER UNLOCKED" : "§7✖ Mob Master (11/11 needed)";
        context.method_27535(this.field_22793, class_2561.method_43470(mmStatus), rightColX, y3, 0xFFFFFF);
    }
}
