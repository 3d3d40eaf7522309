// Stand-in for Fabric Loader's FabricLoaderImpl (net.fabricmc.loader.impl.FabricLoaderImpl): reads fabric.mod.json files and runs their entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoaderImpl {
    private static boolean entrypointsRun;

    private FabricLoaderImpl() {
    }

    /** Every fabric.mod.json on the class path, parsed. */
    static List<JsonObject> modJsons() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read fabric.mod.json", e);
        }
        return mods;
    }

    /** The names listed under one key of a fabric.mod.json: plain strings, or objects holding them under {@code field}. */
    static List<String> names(JsonObject owner, String key, String field) {
        List<String> names = new ArrayList<>();
        JsonElement list = owner == null ? null : owner.get(key);
        if (list == null || !list.isJsonArray()) return names;
        for (JsonElement entry : (JsonArray) list) {
            // Only the named field of an object entry is read; Fabric Loader also reads an entry's
            // "adapter" field to pick the language adapter that builds it.
            names.add(entry.isJsonObject() ? entry.getAsJsonObject().get(field).getAsString() : entry.getAsString());
        }
        return names;
    }

    /** Calls every mod's `main` entrypoints, then every `client` one; only the first call does anything. */
    public static synchronized void runEntrypoints() {
        if (entrypointsRun) return;
        entrypointsRun = true;
        List<JsonObject> mods = modJsons();
        for (String name : entrypoints(mods, "main")) {
            create(name, ModInitializer.class).onInitialize();
        }
        for (String name : entrypoints(mods, "client")) {
            create(name, ClientModInitializer.class).onInitializeClient();
        }
    }

    private static List<String> entrypoints(List<JsonObject> mods, String kind) {
        List<String> names = new ArrayList<>();
        for (JsonObject mod : mods) {
            names.addAll(names(mod.getAsJsonObject("entrypoints"), kind, "value"));
        }
        return names;
    }

    private static <T> T create(String className, Class<T> type) {
        try {
            // Entrypoints are built only through a no-argument constructor here, while Fabric's
            // default adapter also accepts "Class::member" references to static fields or methods.
            Class<?> c = Class.forName(className, true, ClassLoader.getSystemClassLoader());
            return type.cast(c.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create entrypoint " + className, e);
        }
    }
}
