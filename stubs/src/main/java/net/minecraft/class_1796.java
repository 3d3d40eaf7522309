// Stand-in for Minecraft's item cooldown manager (ItemCooldownManager, class_1796): per-item cooldowns counting down each tick.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> remaining = new HashMap<>();

    public boolean method_7904(class_1792 item) {
        return remaining.containsKey(item);
    }

    public void method_7906(class_1792 item, int duration) {
        if (duration > 0) remaining.put(item, duration);
        else remaining.remove(item);
    }

    public void tick() {
        remaining.replaceAll((item, ticks) -> ticks - 1);
        remaining.values().removeIf(ticks -> ticks <= 0);
    }
}
