/*
 * Keeps one shared ModConfig that loadConfig replaces from a JSON file named after the mod id
 * under the config directory, and that getConfig returns. A missing file is created, together with
 * its directory, holding the defaults as pretty-printed Gson. A read or parse failure is logged
 * and leaves a fresh default instance in place. reloadConfig does nothing but call loadConfig.
 */
package com.fenronex.config;

import com.fenronex.FenroNexMod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Loads and holds the mod configuration from config/fenronex.json in the game directory.
 */
public class ConfigManager {
    private static final Path CONFIG_PATH = Paths.get("config", FenroNexMod.MOD_ID + ".json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static ModConfig config = new ModConfig();

    /**
     * Reads the config file, writing the defaults there first when it is absent. A file that cannot
     * be read leaves the defaults.
     */
    public static void loadConfig() {
        // Resetting first means a failed read falls back to the defaults rather than keeping
        // values from an earlier file.
        config = new ModConfig();
        try {
            if (Files.notExists(CONFIG_PATH)) {
                Files.createDirectories(CONFIG_PATH.getParent());
                try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                    GSON.toJson(config, writer);
                }
                FenroNexMod.LOGGER.info("Wrote default config to {}", CONFIG_PATH);
                return;
            }
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
                // Gson returns null for an empty file, so the defaults stay in that case.
                if (loaded != null) {
                    config = loaded;
                }
            }
            FenroNexMod.LOGGER.info("Loaded config from {}", CONFIG_PATH);
        } catch (IOException | RuntimeException e) {
            FenroNexMod.LOGGER.error("Could not read config {}, using defaults: {}", CONFIG_PATH, e.toString());
        }
    }

    public static void reloadConfig() {
        loadConfig();
    }

    public static ModConfig getConfig() {
        return config;
    }
}
