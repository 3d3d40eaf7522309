/*
 * Carries the whole set of power IDs from server to client under the "fenronex" namespace ID
 * "sync_powers". It is encoded as a count followed by each ID.
 */
package com.fenronex.network.payload;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record SyncPowersPayload(Set<class_2960> powerIds) implements class_8710 {
    public static final class_8710.class_9154<SyncPowersPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("fenronex", "sync_powers"));
    public static final class_9139<class_2540, SyncPowersPayload> CODEC = class_9139.method_56438(
            (value, buf) -> {
                // The count written first tells the reader how many IDs follow. For example, two
                // IDs write 2 and then both IDs in the set's iteration order.
                buf.method_10804(value.powerIds.size());
                for (class_2960 id : value.powerIds) {
                    buf.method_10812(id);
                }
            },
            (buf) -> {
                // The reader takes the fields back in the same order, and a count of 0 gives an
                // empty set.
                int size = buf.method_10816();
                Set<class_2960> ids = new HashSet<>(size);
                for (int i = 0; i < size; i++) {
                    ids.add(buf.method_10810());
                }
                return new SyncPowersPayload(ids);
            }
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
