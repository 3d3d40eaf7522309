// Stand-in for Minecraft's creative tabs (ItemGroups, class_7706): the key of the Combat tab.
package net.minecraft;

public final class class_7706 {
    public static final class_5321<class_1761> field_40202 = class_5321.of(class_2960.method_60656("item_group"), class_2960.method_60656("combat"));

    private class_7706() {
    }
}
