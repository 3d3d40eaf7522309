// Stand-in for Minecraft's mutable text (MutableText, class_5250): literal or translatable content, siblings and formatting.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5250 implements class_2561 {
    private final String literal; // null when translatable
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private final List<class_124> formatting = new ArrayList<>();

    private class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    static class_5250 literal(String text) {
        return new class_5250(text, null, null);
    }

    static class_5250 translatable(String key, Object[] args) {
        return new class_5250(null, key, args);
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_27692(class_124 format) {
        formatting.add(format);
        return this;
    }

    public class_5250 method_27695(class_124... formats) {
        Collections.addAll(formatting, formats);
        return this;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key, args);
        copy.siblings.addAll(siblings);
        copy.formatting.addAll(formatting);
        return copy;
    }

    @Override
    public String getString() {
        // A translatable text takes its template from the en_us files on the class path, unlike
        // Minecraft, which asks its active language, so no other language is ever used here.
        StringBuilder out = new StringBuilder(literal != null ? literal : Lang.format(key, args));
        for (class_2561 sibling : siblings) {
            out.append(sibling.getString());
        }
        return out.toString();
    }

    @Override
    public String toString() {
        return getString();
    }

    /** en_us translations from every assets/<ns>/lang/en_us.json on the class path, read once. */
    private static final class Lang {
        private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
        private static final Pattern LANG_ENTRY = Pattern.compile("assets/[^/]+/lang/en_us\\.json");
        /**
         * Loaded once, when the class is first used; a key found in more than one file keeps the
         * last value read, in class path order.
         */
        private static final Map<String, String> TRANSLATIONS = load();

        static String format(String key, Object[] args) {
            String template = TRANSLATIONS.get(key);
            if (template == null) return key;
            Matcher m = ARG.matcher(template);
            StringBuilder out = new StringBuilder();
            int last = 0;
            int next = 0;
            while (m.find()) {
                out.append(template, last, m.start());
                last = m.end();
                if (m.group(2).equals("%")) {
                    out.append('%');
                    continue;
                }
                // A placeholder whose index falls outside the arguments is dropped without any
                // output here; only %s, %n$s and %% are replaced, and any other % sequence stays
                // in the text as written.
                int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                if (index >= 0 && index < args.length) {
                    Object arg = args[index];
                    out.append(arg instanceof class_2561 text ? text.getString() : String.valueOf(arg));
                }
            }
            return out.append(template.substring(last)).toString();
        }

        private static Map<String, String> load() {
            Map<String, String> map = new HashMap<>();
            Deque<Path> todo = new ArrayDeque<>();
            for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
                if (!entry.isEmpty()) todo.add(Paths.get(entry));
            }
            Set<Path> seen = new HashSet<>();
            while (!todo.isEmpty()) {
                Path path = todo.poll().toAbsolutePath().normalize();
                if (!seen.add(path)) continue;
                try {
                    if (Files.isDirectory(path)) {
                        Path assets = path.resolve("assets");
                        if (!Files.isDirectory(assets)) continue;
                        try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(assets)) {
                            for (Path ns : namespaces) {
                                Path file = ns.resolve("lang").resolve("en_us.json");
                                if (Files.isRegularFile(file)) {
                                    try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                                        read(map, reader);
                                    }
                                }
                            }
                        }
                    } else if (Files.isRegularFile(path)) {
                        try (JarFile jar = new JarFile(path.toFile())) {
                            Enumeration<JarEntry> entries = jar.entries();
                            while (entries.hasMoreElements()) {
                                JarEntry entry = entries.nextElement();
                                if (LANG_ENTRY.matcher(entry.getName()).matches()) {
                                    try (Reader reader = new InputStreamReader(jar.getInputStream(entry), StandardCharsets.UTF_8)) {
                                        read(map, reader);
                                    }
                                }
                            }
                            // A manifest-only jar (as Surefire starts tests with) names the real class path.
                            Manifest manifest = jar.getManifest();
                            String classPath = manifest == null ? null : manifest.getMainAttributes().getValue("Class-Path");
                            if (classPath != null) {
                                URI base = path.getParent().toUri();
                                for (String ref : classPath.trim().split("\\s+")) {
                                    if (ref.isEmpty()) continue;
                                    URI uri = base.resolve(ref);
                                    if ("file".equals(uri.getScheme())) todo.add(Paths.get(uri));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // not a readable class path entry: nothing to translate from it
                }
            }
            return map;
        }

        private static void read(Map<String, String> map, Reader reader) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                if (e.getValue().isJsonPrimitive()) map.put(e.getKey(), e.getValue().getAsString());
            }
        }
    }
}
