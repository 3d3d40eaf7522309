/*
 * Command tests in which the host types chat commands and records the lines shown in chat and on
 * the console. The first test unlocks powers for the caller and for a second player, lists them,
 * checks the message for each failure case and checks tab completion. The second shows that level
 * 0 cannot run unlock, listing another player, resetall or reload, while plain listing and the
 * server console still work.
 */
package com.fenronex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenronex.data.PlayerPowerManager;
import com.fenronex.power.MobPowerRegistry;
import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class CommandsTest {
    @Test
    void commandsListUnlockAndResetPowers() {
        TestHost host = TestHost.start();
        String me = host.player.method_5477().getString();
        class_3222 other = host.server.connectPlayer(new GameProfile(UUID.randomUUID(), "Other" + me), 0);
        String them = other.method_5477().getString();

        // A player name after the power id targets that player, and both bare and namespaced ids
        // are accepted.
        host.type("/fenronex unlock zombie").type("/fenronex unlock fenronex:blaze " + them);
        assertTrue(host.wasShown("[chat] Unlocked Zombie for " + me));
        assertTrue(host.wasShown("[chat] Unlocked Blaze for " + them));
        assertEquals(Set.of(MobPowerRegistry.ZOMBIE.getId()), PlayerPowerManager.get(host.player).getUnlockedPowers());
        assertTrue(PlayerPowerManager.get(other).hasPower(MobPowerRegistry.BLAZE));

        host.clearShown();
        host.type("/powers");
        List<String> list = host.shown();
        assertEquals(31, list.size());
        assertTrue(list.contains("[chat] §a✓ Zombie") && list.contains("[chat] §c✗ Blaze"));
        host.clearShown();
        host.type("/fenronex powers " + them);
        assertTrue(host.wasShown("[chat] §a✓ Blaze") && host.wasShown("[chat] §c✗ Zombie"));

        host.clearShown();
        // Each command adds one chat line in order: unknown id, duplicate unlock, reset, reset of
        // a power not held, reset all with the count removed, then reload.
        host.type("/fenronex unlock ghoul").type("/fenronex unlock zombie").type("/fenronex reset zombie")
                .type("/fenronex reset zombie").type("/fenronex resetall " + them).type("/fenronex reload");
        assertEquals(List.of("[chat] Unknown power: ghoul", "[chat] " + me + " already has Zombie unlocked",
                "[chat] Reset Zombie for " + me, "[chat] " + me + " has not unlocked Zombie",
                "[chat] Reset all powers of " + them + " (1 removed)", "[chat] FENRONEX config reloaded"),
                host.shown());
        assertTrue(PlayerPowerManager.get(other).getUnlockedPowers().isEmpty());

        List<String> completions = host.server.getCommandManager().complete(host.player.getCommandSource(), "fenronex unlock bl");
        // Completing "bl" offers both the bare and the namespaced blaze id.
        assertEquals(List.of("blaze", "fenronex:blaze"), completions);
    }

    @Test
    void privilegedCommandsNeedLevelTwo() {
        TestHost host = TestHost.start();
        String me = host.player.method_5477().getString();
        host.player.setPermissionLevel(0);
        host.clearShown();
        host.type("/fenronex unlock zombie").type("/fenronex powers " + me).type("/fenronex resetall").type("/fenronex reload");
        assertTrue(PlayerPowerManager.get(host.player).getUnlockedPowers().isEmpty());
        // Each privileged form is rejected as an unknown command, and nothing is unlocked.
        assertEquals(4, host.shown().stream().filter(l -> l.startsWith("[chat] Unknown or incomplete command")).count());
        host.type("/fenronex powers");
        assertTrue(host.wasShown("[chat] §6===== FENRONEX POWERS ====="));

        // The server's own command source is allowed to unlock, and its feedback is shown as
        // console output.
        host.server.getCommandManager().execute(host.server.getCommandSource(), "fenronex unlock zombie " + me);
        assertTrue(host.wasShown("[console] Unlocked Zombie for " + me));
        assertTrue(PlayerPowerManager.get(host.player).hasPower(MobPowerRegistry.ZOMBIE));
    }
}
