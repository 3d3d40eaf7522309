// Stand-in for Minecraft's thrown ender pearl (EnderPearlEntity, class_1684): a thrown projectile holding its item and carrying its rider.
package net.minecraft;

public class class_1684 extends class_1676 {
    private class_1799 item = class_1799.EMPTY;

    public class_1684(class_1299<? extends class_1684> type, class_1937 world) {
        super(type, world);
    }

    public class_1684(class_1937 world, class_1309 owner) {
        this(class_1299.ENDER_PEARL, world);
        setOwner(owner);
        method_5814(owner.method_23317(), owner.method_33571().field_1351 - 0.1, owner.method_23321());
    }

    public void method_16940(class_1799 stack) {
        this.item = stack;
    }

    @Override
    protected double getGravity() {
        return 0.03;
    }
}
