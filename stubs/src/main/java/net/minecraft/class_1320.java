// Stand-in for Minecraft's entity attribute (EntityAttribute, class_1320): a named attribute with its default and bounds.
package net.minecraft;

public final class class_1320 {
    private final class_2960 id;
    private final double defaultValue;
    private final double min;
    private final double max;

    class_1320(class_2960 id, double defaultValue, double min, double max) {
        this.id = id;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public double clamp(double value) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
