// Stand-in for Minecraft's arrow (ArrowEntity, class_1667): the arrow a bow shoots.
package net.minecraft;

public class class_1667 extends class_1665 {
    public class_1667(class_1937 world, class_1309 owner, class_1799 stack, class_1799 shotFrom) {
        super(class_1299.ARROW, world);
        setOwner(owner);
        method_5814(owner.method_23317(), owner.method_33571().field_1351 - 0.1, owner.method_23321());
    }
}
