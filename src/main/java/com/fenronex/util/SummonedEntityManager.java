/*
 * Tracks summoned entities with a per-entity countdown and updates every tracked summon in one
 * pass over a shared list after each server tick. register adds an entry tied to the owner's UUID,
 * and init must be called once for the pass to run. In each pass a summon is dropped when it is
 * gone, despawned with particles and a sound when its time runs out, and otherwise kept off its
 * owner and the owner's teammates while it looks for nearby hostiles.
 */
package com.fenronex.util;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Global manager for temporary summoned entities.
 * Removes each summon once its time limit has run out.
 */
public class SummonedEntityManager {

    /**
     * ticksLeft is a one-element array so the countdown can be decremented in place, because
     * record fields cannot be reassigned.
     */
    private record SummonedRecord(class_1297 entity, UUID ownerUuid, class_243 homePos, int[] ticksLeft) {}

    /**
     * Copy-on-write lets the removeIf filter in tick stream this same list while entries are being
     * removed.
     */
    private static final List<SummonedRecord> SUMMONED_ENTITIES = new CopyOnWriteArrayList<>();

    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(server -> tick());
    }

    public static void register(class_1297 entity, class_3222 owner, int durationTicks) {
        // A null entity or owner is ignored without error. A duration of 0 or less is still
        // removed on the first tick.
        if (entity != null && owner != null) {
            SUMMONED_ENTITIES.add(new SummonedRecord(entity, owner.method_5667(), entity.method_19538(), new int[]{durationTicks}));
        }
    }

    private static void tick() {
        if (SUMMONED_ENTITIES.isEmpty()) return;

        SUMMONED_ENTITIES.removeIf(record -> {
            class_1297 entity = record.entity();
            // A summon whose chunk unloaded is saved with it: its record waits for the copy that loads again.
            if (entity != null && entity.method_35049() == class_1297.class_5529.field_27000 && entity.method_37908() instanceof class_3218 savedIn) {
                // The record keeps the unloaded instance, so this UUID lookup repeats on every
                // tick, and the countdown pauses until a copy is found.
                entity = savedIn.method_14190(entity.method_5667());
                if (entity == null) return false;
            }
            if (entity == null || entity.method_31481()) return true;

            // One decrement per server tick, so a duration of 200 lasts 200 ticks, about ten
            // seconds at 20 ticks per second.
            record.ticksLeft()[0]--;
            if (record.ticksLeft()[0] <= 0) {
                // Despawn with poof!
                if (entity.method_37908() instanceof class_3218 world) {
                    world.method_14199(class_2398.field_11203,
                            entity.method_23317(), entity.method_23318() + 1, entity.method_23321(),
                            25, 0.4, 0.6, 0.4, 0.05);
                    world.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                            class_3417.field_15222, class_3419.field_15254, 1.0f, 1.2f);
                }
                entity.method_31472();
                return true;
            }

            // Keep summons from targeting their owner or players on the owner's team
            if (entity instanceof class_1308 mob && entity.method_37908() instanceof class_3218 world) {
                class_1309 target = mob.method_5968();
                if (target != null) {
                    boolean targetIsOwner = target.method_5667().equals(record.ownerUuid());
                    // If the owner is not in this world, only the direct owner check can clear the
                    // target.
                    class_1657 owner = world.method_18470(record.ownerUuid());
                    boolean targetIsSameOwnerPlayer = target instanceof class_1657 p && !p.method_7325() && owner != null && p.method_5722(owner);

                    if (targetIsOwner || targetIsSameOwnerPlayer) {
                        mob.method_5980(null);
                    }
                }

                // When idle, pick a nearby hostile as the new target once per second.
                if (mob.method_5968() == null && entity.field_6012 % 20 == 0) {
                    class_238 scanBox = mob.method_5829().method_1014(16.0);
                    // Candidates within 16 blocks must pass two state checks and be neither the
                    // owner nor a summon of the same owner. The first one returned is chosen.
                    List<class_1588> hostiles = world.method_8390(
                            class_1588.class,
                            scanBox,
                            h -> h != null && h.method_5805() && !h.method_7325() && !h.method_5667().equals(record.ownerUuid())
                                    && SUMMONED_ENTITIES.stream().noneMatch(r -> r.ownerUuid().equals(record.ownerUuid()) && r.entity().method_5667().equals(h.method_5667()))
                    );
                    if (!hostiles.isEmpty()) {
                        mob.method_5980(hostiles.get(0));
                    }
                }
            }
            return false;
        });
    }
}
