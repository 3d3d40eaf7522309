// Stand-in for Minecraft's entity attributes (EntityAttributes, class_5134): the attributes the mod modifies.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = attribute("generic.max_health", 20.0, 1.0, 1024.0);
    public static final class_6880<class_1320> field_23718 = attribute("generic.knockback_resistance", 0.0, 0.0, 1.0);
    /**
     * The default is 0.1 here, the player's base value, unlike Minecraft, where the attribute
     * itself defaults to 0.7.
     */
    public static final class_6880<class_1320> field_23719 = attribute("generic.movement_speed", 0.1, 0.0, 1024.0);
    /**
     * The default is 1.0 here, the player's base value, unlike Minecraft, where the attribute
     * itself defaults to 2.0.
     */
    public static final class_6880<class_1320> field_23721 = attribute("generic.attack_damage", 1.0, 0.0, 2048.0);
    public static final class_6880<class_1320> field_23724 = attribute("generic.armor", 0.0, 0.0, 30.0);
    public static final class_6880<class_1320> field_23725 = attribute("generic.armor_toughness", 0.0, 0.0, 20.0);
    public static final class_6880<class_1320> field_23728 = attribute("generic.jump_strength", 0.42, 0.0, 32.0);
    public static final class_6880<class_1320> field_49079 = attribute("generic.safe_fall_distance", 3.0, -1024.0, 1024.0);
    public static final class_6880<class_1320> field_51578 = attribute("generic.water_movement_efficiency", 0.0, 0.0, 1.0);

    private class_5134() {
    }

    private static class_6880<class_1320> attribute(String path, double defaultValue, double min, double max) {
        return class_6880.of(new class_1320(class_2960.method_60656(path), defaultValue, min, max));
    }
}
