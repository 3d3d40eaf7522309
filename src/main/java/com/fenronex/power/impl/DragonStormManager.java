/*
 * Runs a timed, aim-following lightning storm per player. startStorm puts a session keyed by the
 * player's UUID into a shared concurrent map. tick, hooked by init to Fabric's end-of-server-tick
 * event, counts each session down and drops it on expiry or when its owner is missing or fails
 * method_5805. Otherwise it recenters the storm on the owner's aim, draws particles and, every
 * third tick, spawns cosmetic lightning that damages nearby entities. stopStorm and hasActiveStorm
 * clear or read the same map.
 */
package com.fenronex.power.impl;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

public class DragonStormManager {

    /**
     * remainingTicks drops before any effects run, so startStorm's 140 gives 139 ticks of effects.
     */
    public static class DragonStormSession {
        final UUID ownerUuid;
        int remainingTicks;

        public DragonStormSession(UUID ownerUuid, int durationTicks) {
            this.ownerUuid = ownerUuid;
            this.remainingTicks = durationTicks;
        }
    }

    /**
     * Holds one entry per owner UUID; the concurrent map tolerates startStorm and stopStorm
     * changing entries while tick's iterator walks it.
     */
    private static final Map<UUID, DragonStormSession> activeStorms = new ConcurrentHashMap<>();
    private static final Random RNG = new Random();

    /**
     * Without this call sessions never count down or expire; calling it twice would make every
     * session count down twice per server tick.
     */
    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(DragonStormManager::tick);
    }

    public static void startStorm(class_3222 player) {
        // Replacing the entry restarts the countdown at 140 ticks instead of adding a second
        // storm; the sounds and message play on restarts too.
        activeStorms.remove(player.method_5667());
        DragonStormSession session = new DragonStormSession(player.method_5667(), 140); // 7 seconds duration
        activeStorms.put(player.method_5667(), session);

        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14671, class_3419.field_15248, 2.5f, 0.9f);
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14865, class_3419.field_15248, 2.5f, 1.0f);

        player.method_7353(class_2561.method_43470("§5⚡ Dragon Storm Active! §7(Follows your aim • Shift + Right-Click to dismiss)"), true);
    }

    /**
     * Returns true, with the sound and message, only when a session existed.
     */
    public static boolean stopStorm(class_3222 player) {
        if (activeStorms.containsKey(player.method_5667())) {
            activeStorms.remove(player.method_5667());
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_19344, class_3419.field_15248, 1.5f, 1.2f);
            player.method_7353(class_2561.method_43470("§5⚡ Dragon Storm Dismissed."), true);
            return true;
        }
        return false;
    }

    public static boolean hasActiveStorm(class_3222 player) {
        return activeStorms.containsKey(player.method_5667());
    }

    public static void tick(MinecraftServer server) {
        if (activeStorms.isEmpty() || server == null) return;

        Iterator<Map.Entry<UUID, DragonStormSession>> it = activeStorms.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, DragonStormSession> entry = it.next();
            DragonStormSession session = entry.getValue();

            // A session at 1 reaches 0 here and is removed before drawing any effects.
            session.remainingTicks--;
            if (session.remainingTicks <= 0) {
                it.remove();
                continue;
            }

            // An owner lookup that returns null or fails method_5805 ends the storm rather than
            // pausing it.
            class_3222 player = server.method_3760().method_14602(session.ownerUuid);
            if (player == null || !player.method_5805()) {
                it.remove();
                continue;
            }

            class_3218 world = (class_3218) player.method_37908();
            // Perform block raycast to designate storm center
            class_239 hit = player.method_5745(50.0, 0.0f, false);
            // Recomputed every tick, so the storm tracks the current aim: a block hit within 50.0
            // wins, otherwise the point sits 25.0 along the look vector.
            class_243 targetPos;
            if (hit.method_17783() == class_239.class_240.field_1332 && hit instanceof class_3965 bHit) {
                targetPos = class_243.method_24955(bHit.method_17777().method_10084());
            } else {
                targetPos = player.method_33571().method_1019(player.method_5828(1.0f).method_1021(25.0)); // 25 blocks ahead if no block is hit
            }

            // 1. Spawn storm particles at the target location
            world.method_14199(class_2398.field_11216,
                    targetPos.field_1352, targetPos.field_1351 + 1.5, targetPos.field_1350,
                    20, 3.5, 2.0, 3.5, 0.08);
            world.method_14199(class_2398.field_11214,
                    targetPos.field_1352, targetPos.field_1351 + 1.0, targetPos.field_1350,
                    25, 4.0, 2.5, 4.0, 0.15);
            world.method_14199(class_2398.field_11207,
                    targetPos.field_1352, targetPos.field_1351 + 2.0, targetPos.field_1350,
                    8, 2.5, 2.0, 2.5, 0.05);
            world.method_14199(class_2398.field_29644,
                    targetPos.field_1352, targetPos.field_1351 + 2.0, targetPos.field_1350,
                    12, 3.0, 2.0, 3.0, 0.1);

            // 2. Trigger lightning strikes every 3 ticks around the target
            if (session.remainingTicks % 3 == 0) {
                // On a fresh storm this branch runs at remaining 138, 135, ... 3, which is 46
                // times, each spawning 2 or 3 strikes, so 92 to 138 strikes in all.
                int strikeCount = 2 + RNG.nextInt(2); // 2 to 3 strikes
                for (int s = 0; s < strikeCount; s++) {
                    // A uniform angle and a uniform dist in [0, 6.0) keep strikes within 6 blocks
                    // of the center, denser near the middle than an even spread over the disc.
                    double angle = RNG.nextDouble() * 2.0 * Math.PI;
                    double dist = RNG.nextDouble() * 6.0;
                    double sx = targetPos.field_1352 + dist * Math.cos(angle);
                    double sz = targetPos.field_1350 + dist * Math.sin(angle);

                    // Resolve top ground coordinates
                    class_2338 topPos = world.method_8598(class_2902.class_2903.field_13197,
                            class_2338.method_49637(sx, targetPos.field_1351, sz));
                    // Height comes from the heightmap lookup for the strike's own column, not from
                    // targetPos, so strikes land on the local top surface.
                    double sy = topPos.method_10264();

                    // Spawn vanilla lightning
                    class_1538 lightning = new class_1538(class_1299.field_6112, world);
                    lightning.method_5814(sx, sy, sz);
                    lightning.method_29498(true); // cosmetic only; damage is dealt below
                    world.method_8649(lightning);

                    // Particle burst at the strike point
                    world.method_14199(class_2398.field_17909,
                            sx, sy + 1.0, sz, 1, 0.0, 0.0, 0.0, 0.0);

                    // 3. Deal damage to entities in a box around the lightning impact
                    class_238 strikeBox = new class_238(sx - 3.5, sy - 2.0, sz - 3.5, sx + 3.5, sy + 4.0, sz + 3.5);
                    // Each strike queries its own 7 x 6 x 7 box, so an entity inside several boxes
                    // in one tick takes 30.0 from each; the filter drops entities failing
                    // method_5805 or passing method_7325.
                    List<class_1309> targets = world.method_8390(class_1309.class, strikeBox,
                            e -> e != null && e.method_5805() && !e.method_7325());
                    for (class_1309 target : targets) {
                        // Do not damage the player who summoned the storm
                        if (target.method_5667().equals(player.method_5667())) continue;
                        // Skip the summoner's teammates
                        if (target instanceof class_1657 p && p.method_5722(player)) continue;

                        // Deal heavy damage
                        target.method_5643(world.method_48963().method_48809(), 30.0f);
                    }
                }

                // Periodic ambient sound
                if (session.remainingTicks % 12 == 0) {
                    // Nested in the every-third-tick branch, so it fires at remaining 132, 120,
                    // ... 12: eleven times per 140-tick storm.
                    world.method_43128(null, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350,
                            class_3417.field_14865, class_3419.field_15248, 2.5f, 1.0f);
                }
            }
        }
    }
}
