/*
 * Client tests for the power menu screen, the server-to-client power sync and the skeleton bow's
 * model predicates. The menu test reads the drawn text before and after every power is unlocked,
 * then presses the Mob Master button. The sync test seeds the client with a stale set before each
 * change and checks that the server's full set replaces it, including on join, respawn and world
 * change. The bow test steps a drawn bow through its pull values tick by tick.
 */
package com.fenronex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenronex.client.ClientPowerManager;
import com.fenronex.client.screen.PowerMenuScreen;
import com.fenronex.data.PlayerPowerManager;
import com.fenronex.item.ModItems;
import com.fenronex.power.MobPower;
import com.fenronex.power.MobPowerRegistry;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_4185;
import net.minecraft.class_5272;
import net.minecraft.class_6395;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

class ClientScreenAndSyncTest {
    private final class_310 client = class_310.method_1551();

    @Test
    void menuCommandOpensThePowerScreenAndItsActivateButtonWorks() {
        TestHost host = TestHost.start();
        host.type("/fenronex menu");
        PowerMenuScreen screen = (PowerMenuScreen) client.currentScreen;
        // With nothing unlocked only one button exists; the Activate Mob Master button appears
        // once all 11 needed powers are held.
        assertEquals(1, screen.getButtons().size());
        for (String line : List.of("§aUnlocked Powers: §e0 / 29  §7|  §6Mob Master Progress: §b0 / 11",
                "§8✖ Zombie", "§8✖ Blaze", "§8✖ Warden", "§7✖ Mob Master (11/11 needed)")) {
            assertTrue(host.wasShown("[screen] " + line), line);
        }
        List<String> frame = host.shown().stream().filter(line -> line.startsWith("[screen]")).toList();
        // The background must be the first screen line and must not appear again, so no text is
        // drawn under it.
        assertEquals(0, frame.lastIndexOf("[screen] (background)"), "the background stays under the text");

        for (MobPower power : MobPowerRegistry.getAllPowers()) host.type("/fenronex unlock " + power.getId());
        host.clearShown();
        host.type("/fenronex menu");
        for (String line : List.of("§aUnlocked Powers: §e29 / 29  §7|  §6Mob Master Progress: §b11 / 11",
                "§a✔ Zombie", "§a✔ Blaze", "§a✔ Warden", "§a✔ MOB MASTER UNLOCKED", "[Done]", "[Activate Mob Master]")) {
            assertTrue(host.wasShown("[screen] " + line), line);
        }
        List<class_4185> buttons = ((PowerMenuScreen) client.currentScreen).getButtons();
        // The second button closes the screen, and after a server tick the player has an
        // amplifier-1 effect and an action-bar message.
        buttons.get(1).onPress();
        host.ticks(1);
        assertNull(client.currentScreen);
        assertEquals(1, host.player.getStatusEffect(class_1294.field_5910).getAmplifier());
        assertTrue(host.wasShown("[actionbar] Mob Master Form activated!"));
    }

    @Test
    void everyPowerChangeSyncsTheWholeSetToTheClient() {
        TestHost host = TestHost.start();
        // The stale set holds only the Warden, which no command here touches, so matching counts
        // prove the client set is replaced rather than merged.
        Set<class_2960> stale = Set.of(MobPowerRegistry.WARDEN.getId());
        List<String> lines = List.of("/fenronex unlock zombie", "/fenronex unlock blaze", "/fenronex reset zombie", "/fenronex resetall", "/fenronex unlock goat");
        for (int i = 0; i < lines.size(); i++) {
            ClientPowerManager.setPowers(stale);
            host.type(lines.get(i));
            // Expected counts: zombie 1, then blaze 2, zombie reset 1, reset all 0, goat 1.
            assertEquals(new int[] {1, 2, 1, 0, 1}[i], ClientPowerManager.getUnlockedPowers().size());
            assertEquals(PlayerPowerManager.get(host.player).getUnlockedPowers(), ClientPowerManager.getUnlockedPowers());
        }
        Set<class_2960> goat = Set.of(MobPowerRegistry.GOAT.getId());
        ClientPowerManager.setPowers(stale);
        // The join event, a respawn and a move to the End each resend the set, leaving only the
        // goat power on the client.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(host.player.field_13987, ServerPlayNetworking.getSender(host.player), host.server);
        assertEquals(goat, ClientPowerManager.getUnlockedPowers());
        ClientPowerManager.setPowers(stale);
        class_3222 respawned = host.server.respawn(host.player, false);
        assertEquals(goat, ClientPowerManager.getUnlockedPowers());
        ClientPowerManager.setPowers(stale);
        host.server.changeWorld(respawned, host.server.getWorld("minecraft:the_end"));
        assertEquals(goat, ClientPowerManager.getUnlockedPowers());
    }

    @Test
    void bowPredicatesFollowTheDrawnBow() {
        TestHost.start();
        class_746 player = client.player;
        class_6395 pulling = class_5272.get(ModItems.SKELETON_BOW, class_2960.method_60656("pulling"));
        class_6395 pull = class_5272.get(ModItems.SKELETON_BOW, class_2960.method_60656("pull"));
        class_1799 bow = new class_1799(ModItems.SKELETON_BOW);
        player.setStackInHand(class_1268.MAIN_HAND, bow);
        assertEquals(0.0F, pulling.call(bow, client.world, player, 0));
        player.method_6019(class_1268.MAIN_HAND);

        // Expected pull value on each tick after use starts; pulling stays 1 throughout.
        float[] stages = {0.10F, 0.10F, 0.70F, 0.70F, 0.95F, 0.95F, 0.10F};
        for (float stage : stages) {
            assertEquals(1.0F, pulling.call(bow, client.world, player, 0));
            assertEquals(stage, pull.call(bow, client.world, player, 0));
            player.method_5773();
        }
        class_1799 other = new class_1799(ModItems.SKELETON_BOW);
        // A second bow stack that is not being drawn reads 0 for both predicates; after another
        // item is swapped in and a tick passes, so does the first bow.
        assertEquals(0.0F, pulling.call(other, client.world, player, 0) + pull.call(other, client.world, player, 0));
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(class_1802.field_8107));
        player.method_5773();
        assertEquals(0.0F, pulling.call(bow, client.world, player, 0) + pull.call(bow, client.world, player, 0));
    }
}
