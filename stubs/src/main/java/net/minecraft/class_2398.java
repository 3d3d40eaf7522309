// Stand-in for Minecraft's particle types (ParticleTypes, class_2398): the particles the mod spawns, each with a plausible id.
package net.minecraft;

public final class class_2398 {
    public static final class_2396 field_11217 = new class_2396(class_2960.method_60656("block"));
    public static final class_2400 field_11201 = simple("heart");
    public static final class_2400 field_11202 = simple("nautilus");
    public static final class_2400 field_11203 = simple("cloud");
    public static final class_2400 field_11204 = simple("poof");
    public static final class_2400 field_11205 = simple("crit");
    public static final class_2400 field_11207 = simple("end_rod");
    public static final class_2400 field_11208 = simple("effect");
    public static final class_2400 field_11209 = simple("angry_villager");
    public static final class_2400 field_11211 = simple("enchanted_hit");
    public static final class_2400 field_11214 = simple("portal");
    public static final class_2400 field_11215 = simple("witch");
    public static final class_2400 field_11216 = simple("dragon_breath");
    public static final class_2400 field_11220 = simple("totem_of_undying");
    public static final class_2400 field_11221 = simple("explosion_emitter");
    public static final class_2400 field_11222 = simple("dolphin");
    public static final class_2400 field_11227 = simple("item_slime");
    public static final class_2400 field_11231 = simple("sweep_attack");
    public static final class_2400 field_11233 = simple("large_smoke");
    public static final class_2400 field_11234 = simple("damage_indicator");
    public static final class_2400 field_11237 = simple("smoke");
    public static final class_2400 field_11239 = simple("lava");
    public static final class_2400 field_11240 = simple("flame");
    public static final class_2400 field_11241 = simple("splash");
    public static final class_2400 field_11247 = simple("bubble");
    public static final class_2400 field_11248 = simple("enchant");
    public static final class_2400 field_11249 = simple("instant_effect");
    public static final class_2400 field_11251 = simple("explosion");
    public static final class_2400 field_17430 = simple("campfire_cosy_smoke");
    public static final class_2400 field_17909 = simple("flash");
    public static final class_2400 field_20535 = simple("dripping_honey");
    public static final class_2400 field_20537 = simple("falling_honey");
    public static final class_2400 field_22246 = simple("soul_fire_flame");
    public static final class_2400 field_23114 = simple("soul");
    public static final class_2400 field_23190 = simple("reverse_portal");
    public static final class_2400 field_23956 = simple("white_ash");
    public static final class_2400 field_28013 = simple("snowflake");
    public static final class_2400 field_28479 = simple("glow");
    public static final class_2400 field_29642 = simple("wax_on");
    public static final class_2400 field_29644 = simple("electric_spark");
    public static final class_2400 field_38002 = simple("sculk_soul");
    public static final class_2400 field_38004 = simple("sculk_charge_pop");
    public static final class_2400 field_38908 = simple("sonic_boom");

    private class_2398() {
    }

    /**
     * Each type is only constructed here, not registered anywhere; Minecraft registers each one in
     * its particle-type registry and gives simple types an always-show flag, which this stub
     * drops.
     */
    private static class_2400 simple(String path) {
        return new class_2400(class_2960.method_60656(path));
    }
}
