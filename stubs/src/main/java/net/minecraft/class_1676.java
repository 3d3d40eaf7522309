// Stand-in for Minecraft's projectile (ProjectileEntity, class_1676): an owned entity that flies by its velocity and reports what it hits.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public class_1297 method_24921() {
        return owner;
    }

    protected void setOwner(class_1297 owner) {
        this.owner = owner;
    }

    protected double getGravity() {
        return 0.0;
    }

    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        class_243 direction = new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(Math.toRadians(pitch + roll)), Math.cos(w) * Math.cos(p)).method_1029();
        class_5819 random = method_59922();
        class_243 spread = new class_243(random.method_43057() - 0.5, random.method_43057() - 0.5, random.method_43057() - 0.5).method_1021(0.015 * divergence);
        class_243 v = direction.method_1019(spread).method_1021(speed);
        class_243 sv = shooter.method_18798();
        method_18800(v.field_1352 + sv.field_1352, v.field_1351 + (shooter.method_24828() ? 0 : sv.field_1351), v.field_1350 + sv.field_1350);
        setYaw(yaw);
        setPitch(pitch);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_243 v = method_18798();
        double length = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1351 * v.field_1351 + v.field_1350 * v.field_1350);
        if (method_31481() || length == 0) return;
        int steps = (int) Math.ceil(length / 0.25);
        for (int i = 0; i < steps; i++) {
            class_243 next = method_19538().method_1019(v.method_1021(1.0 / steps));
            class_2338 pos = class_2338.method_49638(next);
            // Any block other than air counts as a hit here, including blocks an entity could pass
            // through, unlike Minecraft, which tests collision shapes.
            if (!method_37908().method_8320(pos).method_27852(class_2246.AIR)) {
                method_7488(new class_3965(pos, false));
                return;
            }
            method_5814(next.field_1352, next.field_1351, next.field_1350);
            positionPassengers();
            for (class_1309 entity : method_37908().method_8390(class_1309.class, method_5829(),
                    e -> e != owner && !hasPassenger(e) && e.method_5805() && !e.method_7325())) {
                method_7488(new class_3966(entity));
                return;
            }
        }
        // Only gravity changes the velocity; Minecraft also slows projectiles by air drag each
        // tick.
        method_18800(v.field_1352, v.field_1351 - getGravity(), v.field_1350);
    }

    protected void method_7488(class_239 hitResult) {
        if (hitResult instanceof class_3966 entityHit) method_7454(entityHit);
        else if (hitResult instanceof class_3965 blockHit && hitResult.method_17783() == class_239.class_240.field_1332) onBlockHit(blockHit);
    }

    protected void method_7454(class_3966 entityHitResult) {
    }

    protected void onBlockHit(class_3965 blockHitResult) {
    }
}
