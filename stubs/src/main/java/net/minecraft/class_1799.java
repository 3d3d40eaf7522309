// Stand-in for Minecraft's item stack (ItemStack, class_1799): an item with a count, damage and its components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);

    private final class_1792 item;
    private final Map<class_9331<?>, Object> components;
    private int count;
    private int damage;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.asItem();
        this.components = this.item == null ? new HashMap<>() : new HashMap<>(this.item.components);
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.AIR : item;
    }

    public boolean method_7960() {
        return this == EMPTY || item == null || item == class_1802.AIR || count <= 0;
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public int getCount() {
        return method_7960() ? 0 : count;
    }

    public void decrement(int amount) {
        if (this != EMPTY) count -= amount;
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    public int method_7919() {
        return damage;
    }

    public int method_7936() {
        return method_7909().getMaxDamage();
    }

    public int method_7935(class_1309 user) {
        return method_7909().method_7881(this, user);
    }

    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        // No Unbreaking check and no creative exemption here, unlike Minecraft.
        if (amount <= 0 || method_7936() <= 0 || method_7960()) return;
        damage += amount;
        if (damage >= method_7936()) {
            decrement(1);
            damage = 0;
        }
    }

    public class_1799 finishUsing(class_1937 world, class_1309 user) {
        if (components.get(class_9334.field_50075) instanceof class_4174 food) {
            if (user instanceof class_1657 player) {
                player.method_7344().method_7585(food.nutrition(), food.saturation());
            }
            // Consumes the stack even for creative players, unlike Minecraft.
            decrement(1);
        }
        return this;
    }

    @Override
    public String toString() {
        return getCount() + " " + method_7909();
    }
}
