/*
 * Tells one player that a mob power has been unlocked, then plays a sound and particle effect
 * around them. sendUnlockNotification is the entry point: it reads the shared config on every call
 * and sends any mix of title, chat and action-bar text the config's flags enable. playRitualEffect
 * picks a set of particle bursts and sounds from the path of the power's id. spawnRitualBurst
 * turns each burst's count and spread into one world particle call. No state is kept between
 * calls, so a changed config applies from the next unlock on.
 */
package com.fenronex.notification;

import com.fenronex.config.ConfigManager;
import com.fenronex.config.ModConfig;
import com.fenronex.power.MobPower;

import net.minecraft.class_124;
import net.minecraft.class_2246;
import net.minecraft.class_2388;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;

public class NotificationHelper {

    /**
     * A null player or power makes the whole call a silent no-op. The three text branches are
     * independent, so with every flag on one unlock produces a title, a chat line and an
     * action-bar line. The particle effect runs whatever the flags say.
     */
    public static void sendUnlockNotification(class_3222 player, MobPower power) {
        if (player == null || power == null) return;

        // The config is fetched on each call rather than stored in a field, so the flags read
        // below are whatever the config manager holds at that moment.
        ModConfig config = ConfigManager.getConfig();

        // Send on-screen Title Popup
        if (config.notifyTitle) {
            // The title comes from a translation key styled with two formatting codes. The
            // subtitle styles the result of method_27661 on the power's display name, so the
            // styling is applied to that result and not directly to the object getDisplayName
            // returns.
            class_2561 titleText = class_2561.method_43471("fenronex.notification.unlocked.title")
                .method_27695(class_124.field_1065, class_124.field_1067);
            class_2561 subtitleText = power.getDisplayName()
                .method_27661().method_27695(class_124.field_1054, class_124.field_1067);

            // The timing packet is sent before the title and subtitle so that they use these
            // values. At 20 ticks per second, 10, 50 and 20 ticks give a 0.5 s fade-in, a 2.5 s
            // stay and a 1 s fade-out.
            player.field_13987.method_14364(new class_5905(10, 50, 20));
            player.field_13987.method_14364(new class_5904(titleText));
            player.field_13987.method_14364(new class_5903(subtitleText));
        }

        // Send Custom Chat Notification if enabled
        if (config.notifyChat) {
            // The chat line uses a translation key with the power's display name as its argument,
            // so the client's language file decides the wording and where the name goes.
            class_2561 chatMsg = class_2561.method_43469(
                "fenronex.notification.unlocked.chat",
                power.getDisplayName()
            );
            // The false second argument sends this to chat. The action-bar branch below makes the
            // same call with true.
            player.method_7353(chatMsg, false);
        }

        // Send Action Bar Notification if enabled
        if (config.notifyActionbar) {
            // This reuses the chat translation key, so the action bar shows the same text as the
            // chat line would.
            class_2561 actionbarMsg = class_2561.method_43469(
                "fenronex.notification.unlocked.chat",
                power.getDisplayName()
            );
            player.method_7353(actionbarMsg, true);
        }

        // Play mob-specific particle ritual and sound
        playRitualEffect(player, power);
    }

    /**
     * The method does nothing unless the player's world is a class_3218, which is the type whose
     * particle and sound calls are used below. All mob-specific bursts and sounds are centred on
     * the raised point (px, py, pz).
     */
    private static void playRitualEffect(class_3222 player, MobPower power) {
        if (!(player.method_37908() instanceof class_3218)) return;
        class_3218 world = (class_3218) player.method_37908();

        double px = player.method_23317();
        // The burst centre is lifted one block above the player's position. The base sound a few
        // lines below still uses the unraised position.
        double py = player.method_23318() + 1.0; // Center of player's body
        double pz = player.method_23321();

        // Only the path of the id is used, so two powers whose ids share a path but have different
        // namespaces get the same effect.
        String mobPath = power.getId().method_12832();

        // Base sound play
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15195, class_3419.field_15248, 1.0f, 1.0f);

        // Switch case for unique mob-specific particle bursts
        switch (mobPath) {
            // Each case calls spawnRitualBurst two or three times and then plays one sound (two
            // for iron_golem), on top of the base sound already played. Every case ends in break,
            // and any path not listed falls to default.
            case "zombie":
                spawnRitualBurst(world, px, py, pz, class_2398.field_23114, 50, 1.2);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11211, 40, 1.5);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11234, 30, 1.0);
                world.method_43128(null, px, py, pz, class_3417.field_14905, class_3419.field_15248, 1.2f, 1.0f);
                break;
            case "skeleton":
                spawnRitualBurst(world, px, py, pz, class_2398.field_11204, 40, 1.2);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11205, 50, 1.5);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11248, 30, 1.0);
                world.method_43128(null, px, py, pz, class_3417.field_14877, class_3419.field_15248, 1.2f, 1.1f);
                break;
            case "blaze":
                spawnRitualBurst(world, px, py, pz, class_2398.field_11240, 70, 1.8);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11239, 25, 1.2);
                spawnRitualBurst(world, px, py, pz, class_2398.field_17430, 30, 1.0);
                world.method_43128(null, px, py, pz, class_3417.field_14970, class_3419.field_15248, 1.5f, 0.9f);
                break;
            case "enderman":
                spawnRitualBurst(world, px, py, pz, class_2398.field_11214, 90, 2.0);
                spawnRitualBurst(world, px, py, pz, class_2398.field_23190, 40, 1.5);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11216, 30, 1.2);
                world.method_43128(null, px, py, pz, class_3417.field_14879, class_3419.field_15248, 1.5f, 0.8f);
                break;
            case "creeper":
                // A count of only 3 with a spread of 0.5 gives a small, tight burst. Most other
                // bursts use between 20 and 100 particles.
                spawnRitualBurst(world, px, py, pz, class_2398.field_11221, 3, 0.5);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11211, 60, 1.8);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11251, 40, 1.2);
                // Here the sound argument is the result of comp_349() on the field, where the
                // other cases pass the field directly.
                world.method_43128(null, px, py, pz, class_3417.field_15152.comp_349(), class_3419.field_15248, 1.0f, 1.2f);
                break;
            case "piglin":
                spawnRitualBurst(world, px, py, pz, class_2398.field_11220, 70, 1.8);
                spawnRitualBurst(world, px, py, pz, class_2398.field_29642, 40, 1.4);
                world.method_43128(null, px, py, pz, class_3417.field_22263, class_3419.field_15248, 1.3f, 1.0f);
                break;
            case "bee":
                spawnRitualBurst(world, px, py, pz, class_2398.field_20537, 60, 1.5);
                spawnRitualBurst(world, px, py, pz, class_2398.field_20535, 40, 1.3);
                spawnRitualBurst(world, px, py, pz, class_2398.field_29642, 30, 1.0);
                world.method_43128(null, px, py, pz, class_3417.field_20606, class_3419.field_15248, 1.2f, 1.2f);
                break;
            case "bat":
                spawnRitualBurst(world, px, py, pz, class_2398.field_11237, 50, 1.5);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11233, 40, 1.2);
                world.method_43128(null, px, py, pz, class_3417.field_14610, class_3419.field_15248, 1.4f, 0.9f);
                break;
            case "ghast":
                spawnRitualBurst(world, px, py, pz, class_2398.field_11203, 70, 2.0);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11240, 50, 1.5);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11237, 40, 1.5);
                world.method_43128(null, px, py, pz, class_3417.field_15130, class_3419.field_15248, 1.8f, 0.9f);
                break;
            case "iron_golem":
                // The first particle is built as a class_2388 from a particle type and the result
                // of method_9564 on a class_2246 block field, rather than taken directly from
                // class_2398.
                spawnRitualBurst(world, px, py, pz, new class_2388(class_2398.field_11217, class_2246.field_10085.method_9564()), 70, 2.0);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11205, 50, 1.5);
                world.method_43128(null, px, py, pz, class_3417.field_21077, class_3419.field_15248, 1.5f, 0.8f);
                world.method_43128(null, px, py, pz, class_3417.field_14833, class_3419.field_15248, 1.2f, 1.0f);
                break;
            case "guardian":
                spawnRitualBurst(world, px, py, pz, class_2398.field_11247, 80, 2.0);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11222, 40, 1.5);
                spawnRitualBurst(world, px, py, pz, class_2398.field_28479, 50, 1.8);
                world.method_43128(null, px, py, pz, class_3417.field_14880, class_3419.field_15248, 1.5f, 1.0f);
                break;
            case "evoker":
                spawnRitualBurst(world, px, py, pz, class_2398.field_11220, 90, 2.2);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11211, 50, 1.5);
                world.method_43128(null, px, py, pz, class_3417.field_14858, class_3419.field_15248, 1.5f, 1.0f);
                break;
            case "witch":
                spawnRitualBurst(world, px, py, pz, class_2398.field_11249, 80, 2.0);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11215, 50, 1.5);
                world.method_43128(null, px, py, pz, class_3417.field_19153, class_3419.field_15248, 1.5f, 1.1f);
                break;
            case "wither":
                spawnRitualBurst(world, px, py, pz, class_2398.field_22246, 90, 2.2);
                spawnRitualBurst(world, px, py, pz, class_2398.field_38002, 50, 1.8);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11237, 40, 1.5);
                world.method_43128(null, px, py, pz, class_3417.field_14792, class_3419.field_15248, 1.5f, 1.0f);
                break;
            case "warden":
                // As with the creeper, the low count of 5 keeps this first burst sparse next to
                // the 70- and 50-particle bursts that follow.
                spawnRitualBurst(world, px, py, pz, class_2398.field_38908, 5, 1.0);
                spawnRitualBurst(world, px, py, pz, class_2398.field_38004, 70, 2.0);
                spawnRitualBurst(world, px, py, pz, class_2398.field_38002, 50, 1.6);
                world.method_43128(null, px, py, pz, class_3417.field_38830, class_3419.field_15248, 2.0f, 1.0f);
                break;
            case "ender_dragon":
                // This is the largest burst in the switch: 100 particles with a spread of 2.5. The
                // later bursts here use 60 and 80.
                spawnRitualBurst(world, px, py, pz, class_2398.field_11216, 100, 2.5);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11207, 60, 2.0);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11214, 80, 2.2);
                world.method_43128(null, px, py, pz, class_3417.field_14671, class_3419.field_15248, 2.0f, 0.9f);
                break;
            case "chicken":
                spawnRitualBurst(world, px, py, pz, class_2398.field_11204, 50, 1.5);
                spawnRitualBurst(world, px, py, pz, class_2398.field_28013, 30, 1.2);
                world.method_43128(null, px, py, pz, class_3417.field_15219, class_3419.field_15248, 1.2f, 1.2f);
                break;
            case "cow":
                spawnRitualBurst(world, px, py, pz, class_2398.field_11201, 30, 1.2);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11204, 40, 1.4);
                world.method_43128(null, px, py, pz, class_3417.field_14691, class_3419.field_15248, 1.2f, 1.0f);
                break;
            case "pig":
                spawnRitualBurst(world, px, py, pz, class_2398.field_11201, 35, 1.2);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11211, 40, 1.4);
                world.method_43128(null, px, py, pz, class_3417.field_14615, class_3419.field_15248, 1.2f, 1.1f);
                break;
            case "sheep":
                spawnRitualBurst(world, px, py, pz, class_2398.field_11203, 50, 1.5);
                spawnRitualBurst(world, px, py, pz, class_2398.field_23956, 40, 1.3);
                world.method_43128(null, px, py, pz, class_3417.field_14975, class_3419.field_15248, 1.2f, 1.0f);
                break;
            case "wolf":
                spawnRitualBurst(world, px, py, pz, class_2398.field_11209, 30, 1.2);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11231, 25, 1.0);
                world.method_43128(null, px, py, pz, class_3417.field_15117, class_3419.field_15248, 1.4f, 1.0f);
                break;
            case "horse":
                spawnRitualBurst(world, px, py, pz, class_2398.field_11205, 60, 1.6);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11208, 40, 1.4);
                world.method_43128(null, px, py, pz, class_3417.field_14987, class_3419.field_15248, 1.3f, 1.1f);
                break;
            case "rabbit":
                spawnRitualBurst(world, px, py, pz, class_2398.field_11227, 20, 1.0);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11204, 40, 1.3);
                world.method_43128(null, px, py, pz, class_3417.field_15091, class_3419.field_15248, 1.2f, 1.2f);
                break;
            case "turtle":
                spawnRitualBurst(world, px, py, pz, class_2398.field_11202, 60, 1.8);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11241, 40, 1.4);
                world.method_43128(null, px, py, pz, class_3417.field_15126, class_3419.field_15248, 1.2f, 1.0f);
                break;
            case "dolphin":
                spawnRitualBurst(world, px, py, pz, class_2398.field_11222, 40, 1.5);
                spawnRitualBurst(world, px, py, pz, class_2398.field_11247, 60, 1.8);
                world.method_43128(null, px, py, pz, class_3417.field_14972, class_3419.field_15248, 1.3f, 1.1f);
                break;
            default:
                // Generic celebratory burst
                spawnRitualBurst(world, px, py, pz, class_2398.field_11220, 50, 1.5);
                // The fallback uses two bursts and one sound, so an unlisted power still gets an
                // effect instead of only the base sound.
                spawnRitualBurst(world, px, py, pz, class_2398.field_11215, 40, 1.2);
                world.method_43128(null, px, py, pz, class_3417.field_14709, class_3419.field_15248, 1.2f, 1.0f);
                break;
        }
    }

    /**
     * The spread value is used as both horizontal offsets, and 0.8 times it as the vertical
     * offset, so a burst is slightly flatter than it is wide. For example, a spread of 2.0 gives
     * offsets of 2.0, 1.6 and 2.0. The final 0.15 argument is the same for every burst.
     */
    private static void spawnRitualBurst(class_3218 world, double x, double y, double z, class_2394 particle, int count, double spread) {
        world.method_14199(particle, x, y, z, count, spread, spread * 0.8, spread, 0.15);
    }
}
