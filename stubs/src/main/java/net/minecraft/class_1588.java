// Stand-in for Minecraft's hostile mob (HostileEntity, class_1588): a mob that is a monster.
package net.minecraft;

public class class_1588 extends class_1308 {
    public class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }
}
