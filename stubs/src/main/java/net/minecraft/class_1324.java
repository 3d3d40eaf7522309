// Stand-in for Minecraft's attribute instance (EntityAttributeInstance, class_1324): an entity's base value and modifiers for one attribute.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final class_6880<class_1320> attribute;
    private final double baseValue;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_6880<class_1320> attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public void method_26837(class_1322 modifier) {
        modifiers.put(modifier.id(), modifier);
    }

    public boolean method_6200(class_2960 id) {
        return modifiers.remove(id) != null;
    }

    public double getValue() {
        double value = baseValue;
        for (class_1322 modifier : modifiers.values()) {
            // Modifiers are summed in insertion order; there is no operation that multiplies the
            // running total, which Minecraft also supports.
            value += modifier.operation() == class_1322.class_1323.field_6328 ? modifier.value() : baseValue * modifier.value();
        }
        return attribute.comp_349().clamp(value);
    }
}
