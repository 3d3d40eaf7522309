/*
 * Plays a three-stage series of titles and sounds to the players present when the ender dragon is
 * beaten, spread over about 21 seconds of server ticks. triggerDragonVictory records the
 * recipients' UUIDs in an ActiveSequence and adds it to a shared list. tick advances every
 * sequence by one step per server tick, sends a stage at steps 0, 150 and 300, and removes the
 * sequence at 430. init must be called once before this, or queued sequences never advance.
 * Players are looked up again by UUID at each stage, so anyone no longer online is skipped.
 */
package com.fenronex.notification;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.server.MinecraftServer;

public class VictorySequenceManager {
    /**
     * currentTick counts the server ticks handled since the sequence was queued. It is changed
     * only inside tick.
     */
    private static class ActiveSequence {
        final List<UUID> playerUuids;
        final class_3218 world;
        int currentTick;

        ActiveSequence(List<UUID> playerUuids, class_3218 world) {
            this.playerUuids = playerUuids;
            this.world = world;
            this.currentTick = 0;
        }
    }

    /**
     * Because this is a copy-on-write list, tick can remove a finished sequence while looping over
     * the list, and a trigger can add one during the loop. A sequence added mid-loop is first
     * visited on the next tick.
     */
    private static final List<ActiveSequence> activeSequences = new CopyOnWriteArrayList<>();

    /**
     * Registering more than once would run tick several times per server tick, so each stage would
     * still fire once but the sequence would move that many times faster.
     */
    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(VictorySequenceManager::tick);
    }

    /**
     * With a null world only the killer is queued, and with both null nothing is queued. Each call
     * makes a separate sequence, so a player caught by two triggers sees every stage twice.
     */
    public static void triggerDragonVictory(class_3218 world, class_3222 killer) {
        List<UUID> recipients = new ArrayList<>();
        
        // 1. Notify every living player in this dimension
        if (world != null) {
            for (class_3222 player : world.method_18456()) {
                // Players who are dead when the trigger fires are left out, and they are not added
                // later if they respawn.
                if (player == null || !player.method_5805()) continue;
                recipients.add(player.method_5667());
            }
        }
        
        // 2. Ensure the victor/killer is on the list
        if (killer != null && !recipients.contains(killer.method_5667())) {
            // The contains check stops a killer who is also in the world from being listed, and so
            // notified, twice.
            recipients.add(killer.method_5667());
        }

        if (!recipients.isEmpty()) {
            // world can still be null here when only the killer was collected.
            activeSequences.add(new ActiveSequence(recipients, world));
        }
    }

    private static void tick(MinecraftServer server) {
        if (activeSequences.isEmpty() || server == null) return;

        for (ActiveSequence seq : activeSequences) {
            // t is read before the increment at the end of the loop, so the first tick after
            // queueing sees 0 and plays the first stage at once.
            int t = seq.currentTick;

            // T = 0 ticks: Phase 1 (You Beat Minecraft)
            if (t == 0) {
                class_2561 title = class_2561.method_43470("§6§lCONGRATULATIONS!");
                class_2561 subtitle = class_2561.method_43470("§eYou Beat Minecraft");

                for (UUID uuid : seq.playerUuids) {
                    class_3222 player = server.method_3760().method_14602(uuid);
                    if (player != null && player.field_13987 != null) {
                        player.field_13987.method_14364(new class_5905(10, 70, 20)); // 0.5s fade in, 3.5s stay, 1s fade out
                        // The order here is timing, then subtitle, then title. NotificationHelper
                        // sends the title before the subtitle.
                        player.field_13987.method_14364(new class_5903(subtitle));
                        player.field_13987.method_14364(new class_5904(title));

                        // Play victory sounds
                        player.method_17356(class_3417.field_15195, class_3419.field_15248, 2.0f, 1.0f);
                        // These sounds are played through the player at their own position, so
                        // each recipient hears them wherever they stand.
                        player.method_17356(class_3417.field_14709, class_3419.field_15248, 1.5f, 1.0f);
                        player.method_17356(class_3417.field_14917, class_3419.field_15248, 1.8f, 1.0f);
                    }
                }
            }
            // T = 7.5s (150 ticks): Phase 2 (Credits)
            else if (t == 150) {
                class_2561 title = class_2561.method_43470("§b§lMOD MADE BY ALEX MORGAN");
                class_2561 subtitle = class_2561.method_43470("§aThanks For Playing");

                for (UUID uuid : seq.playerUuids) {
                    // The player is looked up again for each stage, so a recipient who logged out
                    // after the trigger is skipped, and one who has returned is reached again.
                    class_3222 player = server.method_3760().method_14602(uuid);
                    if (player != null && player.field_13987 != null) {
                        player.field_13987.method_14364(new class_5905(10, 70, 20));
                        player.field_13987.method_14364(new class_5903(subtitle));
                        player.field_13987.method_14364(new class_5904(title));

                        // Play credit sounds
                        player.method_17356(class_3417.field_14931, class_3419.field_15248, 1.6f, 1.0f);
                        player.method_17356(class_3417.field_14627, class_3419.field_15248, 1.8f, 1.0f);
                    }
                }
            }
            // T = 15s (300 ticks): Phase 3
            else if (t == 300) {
                class_2561 title = class_2561.method_43470("§c§lDON'T FORGET JORDAN");
                class_2561 subtitle = class_2561.method_43470("§eJORDAN IS GAY 😂");

                for (UUID uuid : seq.playerUuids) {
                    class_3222 player = server.method_3760().method_14602(uuid);
                    if (player != null && player.field_13987 != null) {
                        player.field_13987.method_14364(new class_5905(15, 80, 25)); // 0.75s fade in, 4s stay, 1.25s fade out
                        player.field_13987.method_14364(new class_5903(subtitle));
                        player.field_13987.method_14364(new class_5904(title));

                        // Play closing sounds
                        player.method_17356(class_3417.field_14931, class_3419.field_15248, 1.8f, 0.9f);
                        player.method_17356(class_3417.field_14981, class_3419.field_15248, 2.0f, 1.0f);
                        player.method_17356(class_3417.field_14917, class_3419.field_15248, 1.8f, 1.0f);
                    }
                }
            }

            // Each stage is tested with ==, so it fires exactly once. The final stage shows for 15
            // + 80 + 25 = 120 ticks after step 300, ending at 420, which is before the cleanup at
            // 430.
            seq.currentTick++;
            // Clean up sequence after 21.5 seconds (430 ticks)
            if (seq.currentTick >= 430) {
                // remove works on the list's snapshot, so the current loop goes on safely to the
                // sequences after this one.
                activeSequences.remove(seq);
            }
        }
    }
}
