// Stand-in for Minecraft's damage type tags (DamageTypeTags, class_8103): fire, explosion and fall, with their damage types.
package net.minecraft;

import java.util.Map;
import java.util.Set;

public final class class_8103 {
    public static final class_6862<class_8110> field_42246 = new class_6862<>(class_2960.method_60656("is_fire"));
    public static final class_6862<class_8110> field_42249 = new class_6862<>(class_2960.method_60656("is_explosion"));
    public static final class_6862<class_8110> field_42250 = new class_6862<>(class_2960.method_60656("is_fall"));
    /**
     * Each tag holds one damage type here; in Minecraft, is_fire also covers lava and on_fire.
     */
    private static final Map<class_6862<class_8110>, Set<class_5321<class_8110>>> MEMBERS = Map.of(
            field_42246, Set.of(class_8111.IN_FIRE),
            field_42249, Set.of(class_8111.EXPLOSION),
            field_42250, Set.of(class_8111.FALL));

    private class_8103() {
    }

    static boolean contains(class_6862<class_8110> tag, class_5321<class_8110> type) {
        return MEMBERS.getOrDefault(tag, Set.of()).contains(type);
    }
}
