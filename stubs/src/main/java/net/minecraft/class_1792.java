// Stand-in for Minecraft's item (Item, class_1792): settings, use, use time, tooltip and translation key.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
    private final int maxDamage;
    final Map<class_9331<?>, Object> components;

    public class_1792(class_1793 settings) {
        this.maxDamage = settings.maxDamage;
        this.components = Map.copyOf(settings.components);
    }

    @Override
    public class_1792 asItem() {
        return this;
    }

    private boolean isFood() {
        return components.containsKey(class_9334.field_50075);
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Any food starts eating here, even at full hunger, while Minecraft refuses unless the
        // player can eat.
        if (!isFood()) return class_1271.pass(stack);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
    }

    public int method_7881(class_1799 stack, class_1309 user) {
        // Every food takes 32 ticks here; Minecraft reads the eating time from the food's own
        // data.
        return isFood() ? 32 : 0;
    }

    public class_1839 method_7853(class_1799 stack) {
        return isFood() ? class_1839.EAT : class_1839.NONE;
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    public String getTranslationKey() {
        class_2960 id = class_7923.field_41178.getId(this);
        return "item." + id.getNamespace() + "." + id.method_12832();
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.getId(this));
    }

    public static class class_1793 {
        private int maxCount = 64;
        private int maxDamage;
        private class_1814 rarity = class_1814.COMMON;
        private final Map<class_9331<?>, Object> components = new HashMap<>();

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            this.rarity = rarity;
            return this;
        }

        public class_1793 food(int nutrition, float saturation) {
            components.put(class_9334.field_50075, new class_4174(nutrition, saturation));
            return this;
        }
    }

    public interface class_9635 {
        class_9635 DEFAULT = new class_9635() {
        };
    }
}
