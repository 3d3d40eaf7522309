// Stand-in for Minecraft's damage type keys (DamageTypes, class_8111): the keys of the damage types the host and mod use.
package net.minecraft;

public final class class_8111 {
    /**
     * Only eleven keys exist here; Minecraft's DamageTypes defines many more, such as lava and
     * drown.
     */
    public static final class_5321<class_8110> field_42351 = key("dragon_breath");
    public static final class_5321<class_8110> GENERIC = key("generic");
    public static final class_5321<class_8110> PLAYER_ATTACK = key("player_attack");
    public static final class_5321<class_8110> ARROW = key("arrow");
    public static final class_5321<class_8110> FALL = key("fall");
    public static final class_5321<class_8110> IN_FIRE = key("in_fire");
    public static final class_5321<class_8110> EXPLOSION = key("explosion");
    public static final class_5321<class_8110> MAGIC = key("magic");
    public static final class_5321<class_8110> INDIRECT_MAGIC = key("indirect_magic");
    public static final class_5321<class_8110> SONIC_BOOM = key("sonic_boom");
    public static final class_5321<class_8110> LIGHTNING_BOLT = key("lightning_bolt");

    private class_8111() {
    }

    private static class_5321<class_8110> key(String path) {
        return class_5321.of(class_2960.method_60656("damage_type"), class_2960.method_60656(path));
    }
}
