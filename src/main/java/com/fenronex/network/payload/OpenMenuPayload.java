/*
 * Carries the menu data from server to client: a set of unlocked power IDs, a flag and a
 * major-power count, under the "fenronex" namespace ID "open_menu". A hand-written codec encodes
 * it.
 */
package com.fenronex.network.payload;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record OpenMenuPayload(
        Set<class_2960> unlockedPowers,
        boolean hasMobMaster,
        int majorPowersCount
) implements class_8710 {
    public static final class_8710.class_9154<OpenMenuPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("fenronex", "open_menu"));
    public static final class_9139<class_2540, OpenMenuPayload> CODEC = class_9139.method_56438(
            (value, buf) -> {
                // The layout is the ID count, then each ID, then the boolean, then
                // majorPowersCount. The reader must consume the fields in this exact order, or
                // every later field is misread. For example, {a, b}, true, 3 writes 2, a, b, true,
                // 3.
                buf.method_10804(value.unlockedPowers.size());
                for (class_2960 id : value.unlockedPowers) {
                    buf.method_10812(id);
                }
                buf.method_52964(value.hasMobMaster);
                buf.method_10804(value.majorPowersCount);
            },
            (buf) -> {
                // The count presizes the HashSet. A count of 0 gives an empty set.
                int size = buf.method_10816();
                Set<class_2960> ids = new HashSet<>(size);
                for (int i = 0; i < size; i++) {
                    ids.add(buf.method_10810());
                }
                boolean mobMaster = buf.readBoolean();
                int count = buf.method_10816();
                return new OpenMenuPayload(ids, mobMaster, count);
            }
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
