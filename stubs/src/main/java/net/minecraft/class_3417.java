// Stand-in for Minecraft's sound events (SoundEvents, class_3417): the sounds the mod plays, each with a plausible id.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14545 = of("entity.evoker.cast_spell");
    public static final class_3414 field_14550 = of("entity.ender_dragon.flap");
    public static final class_3414 field_14588 = of("entity.wither.shoot");
    public static final class_3414 field_14600 = of("entity.skeleton.shoot");
    public static final class_3414 field_14610 = of("entity.bat.takeoff");
    public static final class_3414 field_14615 = of("entity.pig.ambient");
    public static final class_3414 field_14627 = of("entity.firework_rocket.twinkle");
    public static final class_3414 field_14633 = of("entity.arrow.shoot");
    public static final class_3414 field_14671 = of("entity.ender_dragon.growl");
    public static final class_3414 field_14691 = of("entity.cow.ambient");
    public static final class_3414 field_14709 = of("ui.toast.challenge_complete");
    public static final class_3414 field_14757 = of("entity.ender_pearl.throw");
    public static final class_3414 field_14792 = of("entity.wither.spawn");
    public static final class_3414 field_14833 = of("entity.iron_golem.attack");
    public static final class_3414 field_14858 = of("entity.evoker.celebrate");
    public static final class_3414 field_14865 = of("entity.lightning_bolt.thunder");
    public static final class_3414 field_14869 = of("entity.phantom.flap");
    public static final class_3414 field_14877 = of("entity.skeleton.ambient");
    public static final class_3414 field_14879 = of("entity.enderman.scream");
    public static final class_3414 field_14880 = of("entity.guardian.attack");
    public static final class_3414 field_14905 = of("entity.zombie.ambient");
    public static final class_3414 field_14917 = of("entity.firework_rocket.blast");
    public static final class_3414 field_14931 = of("item.totem.use");
    public static final class_3414 field_14970 = of("entity.blaze.ambient");
    public static final class_3414 field_14972 = of("entity.dolphin.play");
    public static final class_3414 field_14975 = of("entity.sheep.ambient");
    public static final class_3414 field_14981 = of("entity.firework_rocket.large_blast");
    public static final class_3414 field_14987 = of("entity.horse.ambient");
    public static final class_3414 field_15081 = of("block.conduit.activate");
    public static final class_3414 field_15091 = of("entity.rabbit.jump");
    public static final class_3414 field_15117 = of("entity.wolf.howl");
    public static final class_3414 field_15119 = of("entity.witch.throw");
    public static final class_3414 field_15126 = of("entity.turtle.ambient_land");
    public static final class_3414 field_15130 = of("entity.ghast.shoot");
    public static final class_3414 field_15163 = of("entity.wither.ambient");
    public static final class_3414 field_15195 = of("entity.player.levelup");
    public static final class_3414 field_15219 = of("entity.chicken.ambient");
    public static final class_3414 field_15222 = of("entity.iron_golem.death");
    public static final class_3414 field_15231 = of("entity.blaze.shoot");
    public static final class_3414 field_15236 = of("entity.wither.break_block");
    public static final class_3414 field_19149 = of("entity.generic.eat");
    public static final class_3414 field_19153 = of("entity.witch.celebrate");
    public static final class_3414 field_19344 = of("block.beacon.deactivate");
    public static final class_3414 field_20606 = of("entity.bee.sting");
    public static final class_3414 field_21077 = of("entity.iron_golem.repair");
    public static final class_3414 field_21943 = of("entity.wither_skeleton.step");
    public static final class_3414 field_22263 = of("entity.piglin.celebrate");
    public static final class_3414 field_27853 = of("entity.player.hurt_freeze");
    public static final class_3414 field_38830 = of("entity.warden.sonic_boom");
    public static final class_3414 field_46945 = of("entity.player.teleport");
    public static final class_6880<class_3414> field_14725 = class_6880.of(of("block.note_block.pling"));
    public static final class_6880<class_3414> field_15152 = class_6880.of(of("entity.generic.explode"));
    public static final class_6880<class_3414> field_49044 = class_6880.of(of("entity.wind_charge.wind_burst"));

    private class_3417() {
    }

    /**
     * Builds an event that is never put in any registry, unlike Minecraft, which registers each of
     * its sound events in the sound event registry.
     */
    private static class_3414 of(String path) {
        return new class_3414(class_2960.method_60656(path));
    }
}
