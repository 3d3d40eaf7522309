// Stand-in for Minecraft's NBT compound (NbtCompound, class_2487): named tags, type id 10.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    @Override
    public byte getType() {
        return 10;
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return entries.put(key, element);
    }

    public boolean method_10573(String key, int type) {
        class_2520 element = entries.get(key);
        // Type 99 matches nothing here; Minecraft treats 99 as any numeric tag.
        return element != null && element.getType() == type;
    }

    public class_2499 method_10554(String key, int type) {
        return entries.get(key) instanceof class_2499 list && list.holds(type) ? list : new class_2499();
    }
}
