// Stand-in for Minecraft's bow (BowItem, class_1753): the item the mod's Skeleton Bow builds on.
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753(class_1792.class_1793 settings) {
        super(settings);
    }
}
