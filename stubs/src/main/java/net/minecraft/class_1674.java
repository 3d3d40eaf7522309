// Stand-in for Minecraft's fireball (FireballEntity, class_1674): flies straight and explodes with its power on impact.
package net.minecraft;

public class class_1674 extends class_1676 {
    private final int explosionPower;

    public class_1674(class_1937 world, class_1309 owner, class_243 velocity, int explosionPower) {
        super(class_1299.FIREBALL, world);
        setOwner(owner);
        method_5814(owner.method_23317(), owner.method_23318(), owner.method_23321());
        method_18800(velocity.field_1352, velocity.field_1351, velocity.field_1350);
        this.explosionPower = explosionPower;
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        if (!method_37908().method_8608()) {
            // Minecraft passes the mob-griefing rule so the blast may set fire; this stub doesn't.
            method_37908().method_8437(this, method_23317(), method_23318(), method_23321(), explosionPower, class_1937.class_7867.field_40891);
            method_31472();
        }
    }
}
