// Stand-in for Minecraft's status effects (StatusEffects, class_1294): the effects the mod gives, blocks and checks.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5904 = effect("speed");
    public static final class_6880<class_1291> field_5909 = effect("slowness");
    public static final class_6880<class_1291> field_5917 = effect("haste");
    public static final class_6880<class_1291> field_5910 = effect("strength");
    public static final class_6880<class_1291> field_5913 = effect("jump_boost");
    public static final class_6880<class_1291> field_5924 = effect("regeneration");
    public static final class_6880<class_1291> field_5907 = effect("resistance");
    public static final class_6880<class_1291> field_5918 = effect("fire_resistance");
    public static final class_6880<class_1291> field_5905 = effect("invisibility");
    public static final class_6880<class_1291> field_5919 = effect("blindness");
    public static final class_6880<class_1291> field_5925 = effect("night_vision");
    public static final class_6880<class_1291> field_5899 = effect("poison");
    public static final class_6880<class_1291> field_5920 = effect("wither");
    public static final class_6880<class_1291> field_5898 = effect("absorption");
    public static final class_6880<class_1291> field_5912 = effect("glowing");
    public static final class_6880<class_1291> field_38092 = effect("darkness");

    private class_1294() {
    }

    private static class_6880<class_1291> effect(String path) {
        // Each effect here carries only its id, while Minecraft's status effects also have a
        // category and colour and may modify attributes.
        return class_6880.of(new class_1291(class_2960.method_60656(path)));
    }
}
