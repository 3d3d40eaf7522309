// Stand-in for Minecraft's explosion (Explosion, class_1927): damages living entities around its centre; blocks stay.
package net.minecraft;

public class class_1927 {
    private final class_1937 world;
    private final class_1297 entity;
    private final double x;
    private final double y;
    private final double z;
    private final float power;

    public class_1927(class_1937 world, class_1297 entity, double x, double y, double z, float power) {
        this.world = world;
        this.entity = entity;
        this.x = x;
        this.y = y;
        this.z = z;
        this.power = power;
    }

    public void explode() {
        class_1297 causing = entity instanceof class_1676 projectile ? projectile.method_24921() : entity;
        class_1282 source = world.method_48963().explosion(entity, causing);
        double radius = power * 2.0;
        class_238 area = new class_238(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
        for (class_1309 target : world.method_8390(class_1309.class, area, class_1309::method_5805)) {
            double dx = target.method_23317() - x, dy = target.method_23318() - y, dz = target.method_23321() - z;
            double impact = 1.0 - Math.sqrt(dx * dx + dy * dy + dz * dz) / radius;
            // Damage here grows linearly with impact and ignores cover, and there is no knockback,
            // unlike Minecraft's explosion.
            if (impact > 0) target.method_5643(source, (float) (1.0 + 4.0 * power * impact));
        }
    }
}
