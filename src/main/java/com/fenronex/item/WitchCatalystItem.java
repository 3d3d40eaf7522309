/*
 * Handles a right-click on the catalyst item. Unless the item is cooling down, the server side
 * rings the player with particles and fires a central burst. It then spawns three to five
 * lightning bolts four to six blocks away, and each bolt deals 16 damage to other living entities
 * near its strike. It also grants two to four distinct buffs from an eight-entry pool, plays four
 * sounds and starts a 30-tick cooldown. The client side runs none of these effects and only
 * returns a result, while the tooltip hook restates the same figures as fixed text.
 */
package com.fenronex.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6880;

public class WitchCatalystItem extends class_1792 {

    /**
     * Shared by every use of the item; it picks the bolt count, bolt angles and distances, and how
     * many buffs apply, while the pool shuffle uses its own source of randomness.
     */
    private static final Random RNG = new Random();

    public WitchCatalystItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // While the cooldown is active the use ends here, before any world effect, and the stack
        // goes back unchanged.
        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(stack);
        }

        // Only the server side with a class_3222 user runs the effects; the cast below treats any
        // non-client world as a class_3218.
        if (!world.method_8608() && user instanceof class_3222 player) {
            class_3218 serverWorld = (class_3218) world;
            double px = player.method_23317();
            double py = player.method_23318();
            double pz = player.method_23321();

            // ── PARTICLE RINGS AROUND PLAYER ──────────────────────────
            for (double r = 2.0; r <= 4.5; r += 1.2) {
                // r takes the values 2.0, 3.2 and 4.4, and the next step, 5.6, passes the 4.5
                // bound, so there are three rings of 32 points spaced 2π/32 apart; each point gets
                // three particle calls, 288 in all.
                for (int i = 0; i < 32; i++) {
                    double angle = i * (Math.PI * 2 / 32);
                    double rx = px + r * Math.cos(angle);
                    double rz = pz + r * Math.sin(angle);
                    serverWorld.method_14199(class_2398.field_11249,
                            rx, py + 0.2, rz, 2, 0.05, 0.1, 0.05, 0.02);
                    serverWorld.method_14199(class_2398.field_11215,
                            rx, py + 0.3, rz, 1, 0.05, 0.15, 0.05, 0.05);
                    serverWorld.method_14199(class_2398.field_11214,
                            rx, py + 0.1, rz, 1, 0.05, 0.05, 0.05, 0.02);
                }
            }

            // Central eruption
            serverWorld.method_14199(class_2398.field_11216,
                    px, py + 1.0, pz, 60, 0.8, 1.2, 0.8, 0.08);
            serverWorld.method_14199(class_2398.field_11233,
                    px, py + 1.0, pz, 35, 0.6, 0.8, 0.6, 0.05);
            serverWorld.method_14199(class_2398.field_11249,
                    px, py + 1.0, pz, 50, 0.7, 1.0, 0.7, 0.1);

            // ── LIGHTNING STORM (3–5 discharges) ─────────────
            int boltCount = 3 + RNG.nextInt(3);
            // boltCount is 3 + nextInt(3), so 3, 4 or 5, and each bolt gets its own random angle
            // and a distance from 4 up to but not including 6 blocks, at the player's height.
            for (int b = 0; b < boltCount; b++) {
                double angle = RNG.nextDouble() * Math.PI * 2;
                double dist   = 4 + RNG.nextDouble() * 2;
                double lx = px + dist * Math.cos(angle);
                double lz = pz + dist * Math.sin(angle);
                class_1538 lightning = new class_1538(class_1299.field_6112, serverWorld);
                lightning.method_5814(lx, py, lz);
                lightning.method_29498(true);
                serverWorld.method_8649(lightning);
                // Area damage around each strike
                class_238 strikeBox = new class_238(lx - 2.5, py - 2, lz - 2.5, lx + 2.5, py + 3, lz + 2.5);
                // The box reaches 2.5 blocks each way horizontally around the strike, and from 2
                // below to 3 above the player's feet; the filter drops the user and any entity
                // that fails either status check. Boxes of nearby bolts can overlap, so one entity
                // can be hit by several bolts.
                List<class_1309> enemies = serverWorld.method_8390(class_1309.class, strikeBox,
                        e -> e != null && e != player && e.method_5805() && !e.method_7325());
                for (class_1309 enemy : enemies) {
                    // The damage call is made once per bolt whose box covers the entity, with a
                    // source built from the player.
                    enemy.method_5643(player.method_48923().method_48809(), 16.0f);
                }
            }

            // ── WIDE POTION BUFF POOL — pick 2–4 random effects ──
            record PotionBuff(class_6880<class_1291> effect, int amplifier, String name) {}

            // The pool is built as a mutable ArrayList on each use because Collections.shuffle
            // reorders it in place, and a bare List.of would throw.
            List<PotionBuff> buffPool = new ArrayList<>(List.of(
                new PotionBuff(class_1294.field_5910, 1, "Strength II"),
                new PotionBuff(class_1294.field_5904, 1, "Speed II"),
                new PotionBuff(class_1294.field_5924, 1, "Regeneration II"),
                new PotionBuff(class_1294.field_5907, 1, "Resistance II"),
                new PotionBuff(class_1294.field_5913, 1, "Jump Boost II"),
                new PotionBuff(class_1294.field_5925, 0, "Night Vision"),
                new PotionBuff(class_1294.field_5917, 1, "Haste II"),
                new PotionBuff(class_1294.field_5918, 0, "Fire Resistance")
            ));
            // Shuffling and then taking the first chosenCount entries gives 2 to 4 distinct
            // effects with no repeats; chosenCount never exceeds the eight entries, so get(i)
            // stays in range.
            Collections.shuffle(buffPool);
            int chosenCount = 2 + RNG.nextInt(3); // picks 2, 3, or 4 random buffs
            for (int i = 0; i < chosenCount; i++) {
                PotionBuff buff = buffPool.get(i);
                // 400 ticks is the 20 seconds the tooltip states; amplifier 1 gives level II and 0
                // gives level I, matching each entry's label.
                player.method_6092(new class_1293(buff.effect(), 400, buff.amplifier(), false, true, true));
            }

            // ── SOUNDS ────────────────────────────────────────
            world.method_43128(null, px, py, pz, class_3417.field_19153, class_3419.field_15248, 1.8f, 1.0f);
            world.method_43128(null, px, py, pz, class_3417.field_15119, class_3419.field_15248, 1.5f, 1.2f);
            world.method_43128(null, px, py, pz, class_3417.field_14545, class_3419.field_15248, 1.5f, 1.1f);
            world.method_43128(null, px, py, pz, class_3417.field_14865, class_3419.field_15248, 1.2f, 1.0f);

            // Starts the cooldown checked at the top; 30 ticks is the tooltip's 1.5 seconds.
            player.method_7357().method_7906(this, 30);
        }
        // Reached on both sides once past the cooldown check; the world's client flag goes into
        // the result, so it differs between client and server calls.
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // The § codes colour each line, and the numbers are plain text, so they do not follow
        // changes to the constants in the use method.
        tooltip.add(class_2561.method_43470("§d✦ WITCH POWER ARTIFACT ✦"));
        tooltip.add(class_2561.method_43470("§7Right-Click to unleash a magical chaos storm."));
        tooltip.add(class_2561.method_43470("§bStrikes 3-5 lightning bolts & grants 2-4 random buffs (20s)!"));
        tooltip.add(class_2561.method_43470("§8Cooldown: 1.5s"));
    }
}
