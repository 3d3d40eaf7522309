// Stand-in for Minecraft's persistent projectile (PersistentProjectileEntity, class_1665): an arrow-like projectile with damage that sticks in blocks.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    public class_1665.class_1666 field_7572 = class_1666.DISALLOWED;
    private double damage = 2.0;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    public double method_7448() {
        return damage;
    }

    public void method_7438(double damage) {
        this.damage = damage;
    }

    @Override
    protected double getGravity() {
        return 0.05;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // Deals the stored damage as is; Minecraft scales arrow damage by the arrow's speed.
        entityHitResult.getEntity().method_5643(method_48923().create(class_8111.ARROW, this, method_24921()), (float) damage);
        method_31472();
    }

    @Override
    protected void onBlockHit(class_3965 blockHitResult) {
        // Only stops motion here; Minecraft also marks the arrow as stuck in the block.
        method_18800(0, 0, 0);
    }

    public enum class_1666 {
        DISALLOWED,
        ALLOWED,
        field_7594
    }
}
