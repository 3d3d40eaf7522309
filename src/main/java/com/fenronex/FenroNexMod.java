/*
 * Serves as the mod's common entry point. onInitialize loads the configuration first, then
 * registers items, network payloads, powers and event handlers, the summoned-entity, storm and
 * victory managers, and finally commands. It logs a line before and after these steps. logDebug
 * sends extra lines through the shared logger only when the loaded config has debugMode set, so it
 * needs the config to be loaded before it runs.
 */
package com.fenronex;

import com.fenronex.command.FenroNexCommand;
import com.fenronex.config.ConfigManager;
import com.fenronex.event.MobKillEventHandler;
import com.fenronex.event.PlayerPowerTickHandler;
import com.fenronex.item.ModItems;
import com.fenronex.network.ModPackets;
import com.fenronex.notification.VictorySequenceManager;
import com.fenronex.power.MobPowerRegistry;
import com.fenronex.power.impl.DragonStormManager;
import com.fenronex.util.SummonedEntityManager;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FenroNexMod implements ModInitializer {
    public static final String MOD_ID = "fenronex";
    public static final String MOD_NAME = "FENRONEX";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing {} Mod v1.0.0 for Minecraft 1.21.1 Fabric...", MOD_NAME);

        // Load Configurations
        ConfigManager.loadConfig();

        // Register Items
        ModItems.init();

        // Register Custom Network Payloads
        ModPackets.init();

        // Initialize powers and event listeners
        MobPowerRegistry.init();
        MobKillEventHandler.init();
        PlayerPowerTickHandler.init();
        
        SummonedEntityManager.init();
        DragonStormManager.init();
        VictorySequenceManager.init();
        
        // Register commands
        FenroNexCommand.init();

        LOGGER.info("{} Mod v1.0.0 successfully initialized!", MOD_NAME);
    }

    /**
     * The tag is joined into the format string and args fill its SLF4J placeholders. For example,
     * logDebug("x={}", 5) logs "[FENRONEX-DEBUG] x=5" at info level. When debugMode is off,
     * nothing is logged and args are ignored.
     */
    public static void logDebug(String format, Object... args) {
        if (ConfigManager.getConfig().debugMode) {
            LOGGER.info("[" + MOD_NAME + "-DEBUG] " + format, args);
        }
    }
}
