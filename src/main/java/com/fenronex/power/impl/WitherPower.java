/*
 * Gives the wither power a max-health bonus, a Wither Heart item, periodic healing and a launched
 * flight that ends in a landing effect. startFlight launches the player and records the UUID with
 * a count of 0 in the static activeWitherFlights map. onTick advances that count each tick, draws
 * the orbiting particles, and ends the flight on landing or after 240 ticks, and onRemove drops
 * the entry. A flight exists exactly while the player's UUID is a key in that map.
 */
package com.fenronex.power.impl;

import com.fenronex.FenroNexMod;
import com.fenronex.item.ModItems;
import com.fenronex.power.MobPower;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1299;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

public class WitherPower extends MobPower {
    public static final class_2960 HEALTH_MODIFIER_ID = class_2960.method_60655("fenronex", "wither_health");
    public static final double HEALTH_BONUS = 20.0; // +10 hearts
    
    // Active wither flights mapped by UUID to elapsed flight ticks
    private static final Map<UUID, Integer> activeWitherFlights = new ConcurrentHashMap<>();

    public WitherPower(class_2960 id, class_1299<?> entityType, String translationKey) {
        super(id, entityType, translationKey);
    }

    @Override
    public void onApply(class_3222 player) {
        // Apply +10 hearts max health bonus (20 extra health points)
        class_1324 hpAttr = player.method_5996(class_5134.field_23716);
        if (hpAttr != null) {
            class_1322 hpMod = new class_1322(
                    HEALTH_MODIFIER_ID,
                    HEALTH_BONUS,
                    class_1322.class_1323.field_6328
            );
            // Clearing by id first keeps repeated onApply calls at one +20 modifier rather than
            // +40.
            hpAttr.method_6200(HEALTH_MODIFIER_ID);
            hpAttr.method_26837(hpMod);
            FenroNexMod.logDebug("Applied +10 hearts from Wither power to player {}", player.method_5477().getString());
        }

        // The heart is granted only when none is carried, so reapplying adds no second one.
        if (player.method_31548().method_18861(ModItems.WITHER_HEART) == 0) {
            player.method_31548().method_7398(new class_1799(ModItems.WITHER_HEART));
            FenroNexMod.logDebug("Granted Wither Heart to player {}", player.method_5477().getString());
        }
    }

    @Override
    public void onRemove(class_3222 player) {
        class_1324 hpAttr = player.method_5996(class_5134.field_23716);
        if (hpAttr != null) {
            // After this removal the maximum falls by 20, which is why the clamp below is needed.
            // Without it, a player at 38 of 40 would keep 38 health against a maximum of 20.
            hpAttr.method_6200(HEALTH_MODIFIER_ID);
            // Clamp health to new max if it was above
            if (player.method_6032() > player.method_6063()) {
                player.method_6033(player.method_6063());
            }
            FenroNexMod.logDebug("Removed Wither health bonus from player {}", player.method_5477().getString());
        }
        // Dropping any flight entry here means a later onTick finds no entry for this player and
        // runs no flight logic.
        activeWitherFlights.remove(player.method_5667());
    }

    @Override
    public void onTick(class_3222 player) {
        // 1. Natural Health Regeneration (1.5 health every 30 ticks, ~1 health per second)
        if (player.method_5682() != null) {
            // The rhythm comes from the server tick counter, not the player, so all wither players
            // heal on the same ticks. At 1.5 per heal, going from 20 to 40 takes 14 heals, about
            // 14 × 30 = 420 ticks.
            if (player.method_5682().method_3780() % 30 == 0) {
                // The heal is skipped at full health and when the second check fails.
                if (player.method_6032() < player.method_6063() && player.method_5805()) {
                    player.method_6025(1.5f);
                }
            }
        }

        // 2. Wither Skull Shoulder Flight
        UUID uuid = player.method_5667();
        if (activeWitherFlights.containsKey(uuid)) {
            // The count is incremented before any other check, so on the first tick after
            // startFlight it reads 1.
            int flightTicks = activeWitherFlights.get(uuid) + 1;
            activeWitherFlights.put(uuid, flightTicks);

            // Particles and the landing check run only on the server level type. The count still
            // advances otherwise, so the 240-tick limit below still ends the flight.
            if (player.method_37908() instanceof class_3218 serverWorld) {
                // Compute rotation angles
                double angle1 = player.field_6012 * 0.35; // Slow, majestic orbital rotation
                double angle2 = angle1 + Math.PI; // Opposites
                double orbitRadius = 0.9;
                double shoulderY = player.method_23318() + 1.25; // Shoulder level

                // Skull 1 (Left/Main)
                double o1x = player.method_23317() + orbitRadius * Math.cos(angle1);
                // At angle1 = 3.5 and a radius of 0.9, the first skull sits about 0.84 blocks
                // toward negative x and 0.32 toward negative z. The second mirrors it at +0.84 and
                // +0.32, because adding PI flips the sign of both cos and sin.
                double o1z = player.method_23321() + orbitRadius * Math.sin(angle1);
                serverWorld.method_14199(class_2398.field_22246, o1x, shoulderY, o1z, 3, 0.05, 0.05, 0.05, 0.01);
                serverWorld.method_14199(class_2398.field_38002, o1x, shoulderY, o1z, 1, 0.02, 0.02, 0.02, 0.02);
                serverWorld.method_14199(class_2398.field_11237, o1x, shoulderY, o1z, 1, 0.05, 0.05, 0.05, 0.01);

                // Skull 2 (Right/Opposite)
                double o2x = player.method_23317() + orbitRadius * Math.cos(angle2);
                double o2z = player.method_23321() + orbitRadius * Math.sin(angle2);
                serverWorld.method_14199(class_2398.field_22246, o2x, shoulderY, o2z, 3, 0.05, 0.05, 0.05, 0.01);
                serverWorld.method_14199(class_2398.field_38002, o2x, shoulderY, o2z, 1, 0.02, 0.02, 0.02, 0.02);
                serverWorld.method_14199(class_2398.field_11237, o2x, shoulderY, o2z, 1, 0.05, 0.05, 0.05, 0.01);

                // Core flight particles around the player's body
                serverWorld.method_14199(class_2398.field_11233, player.method_23317(), player.method_23318() + 0.8, player.method_23321(), 2, 0.2, 0.4, 0.2, 0.02);
                serverWorld.method_14199(class_2398.field_23114, player.method_23317(), player.method_23318() + 0.4, player.method_23321(), 1, 0.2, 0.2, 0.2, 0.02);

                // Check for landing condition
                if (flightTicks > 8 && player.method_24828()) {
                    if (player.method_5715()) {
                        // Player sneaks on landing -> particles and sound only, no explosion
                        serverWorld.method_14199(class_2398.field_22246, player.method_23317(), player.method_23318() + 0.2, player.method_23321(), 25, 0.4, 0.2, 0.4, 0.05);
                        serverWorld.method_14199(class_2398.field_11251, player.method_23317(), player.method_23318() + 0.2, player.method_23321(), 20, 0.4, 0.2, 0.4, 0.02);
                        serverWorld.method_14199(class_2398.field_23114, player.method_23317(), player.method_23318() + 0.2, player.method_23321(), 10, 0.3, 0.2, 0.3, 0.02);
                        
                        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_21943, class_3419.field_15248, 1.2f, 1.0f);
                    } else {
                        // EPIC BOSS IMPACT: No sneak -> explosion at the landing point
                        serverWorld.method_8437(player, player.method_23317(), player.method_23318(), player.method_23321(), 5.0f, class_1937.class_7867.field_40891);

                        // Massive landing visual particle waves
                        serverWorld.method_14199(class_2398.field_11221, player.method_23317(), player.method_23318() + 0.5, player.method_23321(), 3, 0.5, 0.5, 0.5, 0.05);
                        // These bursts share the landing position with the explosion. With counts
                        // of 80 and 40 and spreads up to 2.0, they are the largest particle
                        // effects in the file.
                        serverWorld.method_14199(class_2398.field_22246, player.method_23317(), player.method_23318() + 0.5, player.method_23321(), 80, 2.0, 0.6, 2.0, 0.2);
                        serverWorld.method_14199(class_2398.field_38002, player.method_23317(), player.method_23318() + 0.5, player.method_23321(), 40, 1.5, 0.8, 1.5, 0.1);

                        // Landing impact sounds
                        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15236, class_3419.field_15248, 2.5f, 0.8f);
                        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15152.comp_349(), class_3419.field_15248, 2.5f, 0.8f);
                    }

                    // Removing the entry ends the flight at once. The 240 check below then acts
                    // only on the local count and removes a key that is already gone.
                    activeWitherFlights.remove(uuid); // End flight!
                }
            }

            // Safety limit: auto-terminate flight after 12 seconds (240 ticks)
            if (flightTicks > 240) {
                // This check uses the local count, so it also ends flights on non-server levels
                // and flights that never pass the landing test, making 240 ticks the upper bound
                // on any flight.
                activeWitherFlights.remove(uuid);
            }
        }
    }

    /**
     * Launches the player and starts a flight record. Calling it again during a flight resets the
     * count to 0, which restarts both the 8-tick landing delay and the 240-tick limit.
     */
    public static void startFlight(class_3222 player) {
        // Launch the player along the look direction with at least 0.9 upward velocity
        class_243 look = player.method_5828(1.0f);
        
        // Horizontal speed is the look vector scaled by 1.6. Vertical speed is 1.5 times the
        // look's y part but never below 0.9: looking level gives 0.9, looking straight up gives
        // 1.5 with no horizontal part, and looking down still gives 0.9 upward.
        player.method_18800(
            look.field_1352 * 1.6,
            Math.max(look.field_1351 * 1.5, 0.9), // Rise dramatically high into the air
            look.field_1350 * 1.6  
        );
        player.field_6037 = true;
        player.field_6017 = 0.0f; // reset fall distance
        // This entry is what onTick looks for; without it none of the orbit, landing or time-limit
        // logic runs.
        activeWitherFlights.put(player.method_5667(), 0);

        // Play launch sound effects
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14588, class_3419.field_15248, 1.8f, 0.9f);
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15163, class_3419.field_15248, 1.5f, 1.1f);

        // Initial launch particle puff
        if (player.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_14199(class_2398.field_11237, player.method_23317(), player.method_23318() + 0.2, player.method_23321(), 25, 0.4, 0.2, 0.4, 0.08);
            serverWorld.method_14199(class_2398.field_22246, player.method_23317(), player.method_23318() + 0.2, player.method_23321(), 20, 0.3, 0.2, 0.3, 0.05);
        }

        FenroNexMod.logDebug("Player {} engaged Wither Flight with skull orbit & landing impact.", player.method_5477().getString());
    }
}
