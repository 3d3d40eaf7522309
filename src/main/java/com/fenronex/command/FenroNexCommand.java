/*
 * Registers Brigadier commands that show a player which registered mob powers they hold, and let
 * higher-permission sources grant, revoke or clear powers and reload the config. init hooks
 * register into Fabric's command registration event, and register builds two trees, /powers and
 * /fenronex, whose executes lambdas pick the target (the source's own player or a player argument)
 * and call one private handler each. The unlock and reset handlers turn the typed name into a
 * registered MobPower through parseMobPower, then read and change the target's state through
 * PlayerPowerManager. Unlock, reset and reload return 1 when they act, and unlock and reset return
 * 0 otherwise.
 */
package com.fenronex.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.fenronex.FenroNexMod;
import com.fenronex.config.ConfigManager;
import com.fenronex.data.PlayerPowerManager;
import com.fenronex.network.ModPackets;
import com.fenronex.notification.NotificationHelper;
import com.fenronex.power.MobPower;
import com.fenronex.power.MobPowerRegistry;
import com.fenronex.power.impl.MobMasterManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Slash commands:
 *
 * <ul>
 *   <li>{@code /powers [player]} — show a player's unlocked and locked powers</li>
 *   <li>{@code /fenronex menu} — open the menu screen</li>
 *   <li>{@code /fenronex powers [player]} — show a player's unlocked and locked powers</li>
 *   <li>{@code /fenronex unlock <power> [player]} — give a power (op)</li>
 *   <li>{@code /fenronex reset <power> [player]} — revoke a power (op)</li>
 *   <li>{@code /fenronex resetall [player]} — clear a player's powers (op)</li>
 *   <li>{@code /fenronex reload} — reload the config (op)</li>
 * </ul>
 */
public class FenroNexCommand {
    public static void init() {
        // register runs each time the event fires, on the dispatcher that event supplies; the
        // registry access and environment arguments are ignored.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> register(dispatcher));

        FenroNexMod.LOGGER.info("Registered /fenronex and /powers commands.");
    }

    /**
     * This /powers branch is identical to /fenronex powers, so a change to one should be mirrored
     * in the other. Only the optional player argument carries the level-2 check, so any source can
     * view its own powers, but viewing another player's needs that level.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // /powers — lists unlocked powers first, then locked ones
        dispatcher.register(class_2170.method_9247("powers")
            .executes(ctx -> showFormattedPowers(ctx.getSource(), ctx.getSource().method_9207()))
            .then(class_2170.method_9244("player", class_2186.method_9305())
                .requires(src -> src.method_9259(2))
                .executes(ctx -> showFormattedPowers(ctx.getSource(), class_2186.method_9315(ctx, "player")))
            )
        );

        // The level-2 checks sit on the unlock, reset, resetall and reload literal nodes, so those
        // whole subtrees are unavailable without it, while menu and powers have no check. Without
        // a player argument, each branch targets the source's own player.
        dispatcher.register(class_2170.method_9247("fenronex")
            // Open menu screen
            .then(class_2170.method_9247("menu")
                .executes(ctx -> openMenu(ctx.getSource().method_9207()))
            )

            // Show powers
            .then(class_2170.method_9247("powers")
                .executes(ctx -> showFormattedPowers(ctx.getSource(), ctx.getSource().method_9207()))
                .then(class_2170.method_9244("player", class_2186.method_9305())
                    .requires(src -> src.method_9259(2))
                    .executes(ctx -> showFormattedPowers(ctx.getSource(), class_2186.method_9315(ctx, "player")))
                )
            )

            // Unlock a power
            .then(class_2170.method_9247("unlock")
                .requires(src -> src.method_9259(2))
                .then(class_2170.method_9244("power", StringArgumentType.word())
                    .suggests(MobPowerSuggestionProvider.INSTANCE)
                    .executes(ctx -> unlockPower(ctx.getSource(), StringArgumentType.getString(ctx, "power"), ctx.getSource().method_9207()))
                    .then(class_2170.method_9244("player", class_2186.method_9305())
                        .executes(ctx -> unlockPower(ctx.getSource(), StringArgumentType.getString(ctx, "power"), class_2186.method_9315(ctx, "player")))
                    )
                )
            )

            // Reset a power
            .then(class_2170.method_9247("reset")
                .requires(src -> src.method_9259(2))
                .then(class_2170.method_9244("power", StringArgumentType.word())
                    .suggests(MobPowerSuggestionProvider.INSTANCE)
                    .executes(ctx -> resetPower(ctx.getSource(), StringArgumentType.getString(ctx, "power"), ctx.getSource().method_9207()))
                    .then(class_2170.method_9244("player", class_2186.method_9305())
                        .executes(ctx -> resetPower(ctx.getSource(), StringArgumentType.getString(ctx, "power"), class_2186.method_9315(ctx, "player")))
                    )
                )
            )

            // Reset all powers
            .then(class_2170.method_9247("resetall")
                .requires(src -> src.method_9259(2))
                .executes(ctx -> resetAllPowers(ctx.getSource(), ctx.getSource().method_9207()))
                .then(class_2170.method_9244("player", class_2186.method_9305())
                    .executes(ctx -> resetAllPowers(ctx.getSource(), class_2186.method_9315(ctx, "player")))
                )
            )

            // Reload config
            .then(class_2170.method_9247("reload")
                .requires(src -> src.method_9259(2))
                .executes(FenroNexCommand::reloadConfig)
            )
        );
    }

    /**
     * Sends the open-menu packet and always reports 1; nothing is checked before sending.
     */
    private static int openMenu(class_3222 player) {
        ModPackets.sendOpenMenu(player);
        return 1;
    }

    /**
     * An argument with a colon is parsed as a full id as typed, without lower-casing. A null parse
     * becomes empty. Without a colon the argument is lower-cased and looked up in the fenronex
     * namespace, so "Foo" resolves to fenronex:foo.
     */
    private static Optional<MobPower> parseMobPower(String powerArg) {
        class_2960 id = powerArg.contains(":") ? class_2960.method_12829(powerArg) : class_2960.method_43902("fenronex", powerArg.toLowerCase());
        if (id == null) return Optional.empty();
        return MobPowerRegistry.getById(id);
    }

    /**
     * Walks the registry rather than the unlocked set, so an unlocked id with no registered power
     * is never listed. Each power lands in exactly one of the two groups.
     */
    private static int showFormattedPowers(class_2168 source, class_3222 targetPlayer) {
        PlayerPowerManager powerManager = PlayerPowerManager.get(targetPlayer);
        Set<class_2960> unlocked = powerManager.getUnlockedPowers();
        Collection<MobPower> allPowers = MobPowerRegistry.getAllPowers();

        List<MobPower> unlockedList = new ArrayList<>();
        List<MobPower> lockedList = new ArrayList<>();

        // Registry iteration order decides the display order within each group.
        for (MobPower power : allPowers) {
            if (unlocked.contains(power.getId())) unlockedList.add(power);
            else lockedList.add(power);
        }

        source.method_45068(class_2561.method_43470("§6===== FENRONEX POWERS ====="));

        // When nothing is unlocked, a grey placeholder stands in for the unlocked group.
        if (!unlockedList.isEmpty()) {
            for (MobPower p : unlockedList) {
                source.method_45068(class_2561.method_43470("§a✓ ")
                    .method_10852(p.getDisplayName().method_27661()
                        .method_27692(class_124.field_1060)));
            }
        } else {
            source.method_45068(class_2561.method_43470("§7(No powers unlocked yet)"));
        }

        // A blank line separates the groups; the locked group has no placeholder, so when every
        // power is unlocked only this blank line follows the ticks.
        source.method_45068(class_2561.method_43473());

        for (MobPower p : lockedList) {
            source.method_45068(class_2561.method_43470("§c✗ ")
                .method_10852(p.getDisplayName().method_27661()
                    .method_27692(class_124.field_1080)));
        }

        // The result is the unlocked count among registered powers, e.g. 3 of 10 unlocked gives 3;
        // a result of 0 means none are held, not that the command failed.
        return unlockedList.size();
    }

    /**
     * Rejects unknown names with an error, and stops before unlocking if the target already holds
     * the power, so no notification is sent again.
     */
    private static int unlockPower(class_2168 source, String powerName, class_3222 targetPlayer) {
        Optional<MobPower> powerOpt = parseMobPower(powerName);
        if (powerOpt.isEmpty()) {
            source.method_9213(class_2561.method_43469("fenronex.command.invalid_power", powerName));
            return 0;
        }
        MobPower power = powerOpt.get();
        PlayerPowerManager powerManager = PlayerPowerManager.get(targetPlayer);
        if (powerManager.hasPower(power)) {
            // The already-unlocked notice passes false as the second argument, while the success
            // message below passes true.
            source.method_9226(() -> class_2561.method_43469("fenronex.command.unlock.already_unlocked",
                targetPlayer.method_5477().getString(), power.getDisplayName()), false);
            return 0;
        }
        // unlockPower can still return false; then no notification or message is sent and the
        // command quietly returns 0.
        boolean success = powerManager.unlockPower(power);
        if (success) {
            // The unlock notification goes out before the mob-master check, and both run only
            // after unlockPower reported success.
            NotificationHelper.sendUnlockNotification(targetPlayer, power);
            MobMasterManager.checkAndNotifyMobMaster(targetPlayer);
            source.method_9226(() -> class_2561.method_43469("fenronex.command.unlock.success",
                power.getDisplayName(), targetPlayer.method_5477().getString()), true);
            return 1;
        }
        return 0;
    }

    /**
     * Mirrors unlockPower: unknown names give an error, a target lacking the power gets a notice
     * with false as its second argument, and removal goes by the power's id. No notification is
     * sent to the target.
     */
    private static int resetPower(class_2168 source, String powerName, class_3222 targetPlayer) {
        Optional<MobPower> powerOpt = parseMobPower(powerName);
        if (powerOpt.isEmpty()) {
            source.method_9213(class_2561.method_43469("fenronex.command.invalid_power", powerName));
            return 0;
        }
        MobPower power = powerOpt.get();
        PlayerPowerManager powerManager = PlayerPowerManager.get(targetPlayer);
        if (!powerManager.hasPower(power)) {
            source.method_9226(() -> class_2561.method_43469("fenronex.command.reset.not_unlocked",
                targetPlayer.method_5477().getString(), power.getDisplayName()), false);
            return 0;
        }
        // A false result from revokePower falls through to return 0 with no message.
        boolean removed = powerManager.revokePower(power.getId());
        if (removed) {
            source.method_9226(() -> class_2561.method_43469("fenronex.command.reset.success",
                power.getDisplayName(), targetPlayer.method_5477().getString()), true);
            return 1;
        }
        return 0;
    }

    /**
     * Nothing is checked first; the success message is sent even when no power was cleared.
     */
    private static int resetAllPowers(class_2168 source, class_3222 targetPlayer) {
        PlayerPowerManager powerManager = PlayerPowerManager.get(targetPlayer);
        int clearedCount = powerManager.resetAllPowers();
        source.method_9226(() -> class_2561.method_43469("fenronex.command.resetall.success",
            targetPlayer.method_5477().getString(), clearedCount), true);
        // The command result is the cleared count, e.g. 4 powers cleared gives 4, so a player with
        // no powers yields 0 despite the success message.
        return clearedCount;
    }

    /**
     * Any exception from ConfigManager.reloadConfig is not caught here; otherwise success is
     * always reported.
     */
    private static int reloadConfig(CommandContext<class_2168> ctx) {
        ConfigManager.reloadConfig();
        ctx.getSource().method_9226(() -> class_2561.method_43471("fenronex.command.reload.success"), true);
        return 1;
    }
}
