// Stand-in for Minecraft's damage source factory (DamageSources, class_8109): makes the damage sources of a world.
package net.minecraft;

public class class_8109 {
    public class_1282 create(class_5321<class_8110> type, class_1297 source, class_1297 attacker) {
        return new class_1282(type, source, attacker);
    }

    /**
     * Each call builds a new source here, while Minecraft's DamageSources returns one instance
     * made in its constructor.
     */
    public class_1282 generic() {
        return create(class_8111.GENERIC, null, null);
    }

    public class_1282 playerAttack(class_1657 attacker) {
        return create(class_8111.PLAYER_ATTACK, attacker, attacker);
    }

    public class_1282 fall() {
        return create(class_8111.FALL, null, null);
    }

    public class_1282 inFire() {
        return create(class_8111.IN_FIRE, null, null);
    }

    public class_1282 explosion(class_1297 source, class_1297 attacker) {
        return create(class_8111.EXPLOSION, source, attacker);
    }

    public class_1282 dragonBreath() {
        return create(class_8111.field_42351, null, null);
    }

    public class_1282 method_48809() {
        return create(class_8111.LIGHTNING_BOLT, null, null);
    }

    public class_1282 method_48815(class_1297 source, class_1297 attacker) {
        return create(class_8111.INDIRECT_MAGIC, source, attacker);
    }

    public class_1282 method_48821(class_1297 attacker) {
        return create(class_8111.SONIC_BOOM, attacker, attacker);
    }

    public class_1282 method_48831() {
        return create(class_8111.MAGIC, null, null);
    }
}
