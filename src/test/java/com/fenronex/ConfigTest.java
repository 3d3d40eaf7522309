/*
 * Checks /fenronex reload against the config file on disk. A deleted file is rewritten with
 * defaults, valid JSON turns off the chat message and the debug output, and malformed JSON falls
 * back to the defaults. The finally block deletes the file and reloads, so later tests start from
 * the defaults.
 */
package com.fenronex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ConfigTest {
    private static final Path FILE = Path.of("config", "fenronex.json");

    @Test
    void reloadReadsTheFileAndWritesDefaultsWhenAbsent() throws Exception {
        TestHost host = TestHost.start();
        try {
            Files.deleteIfExists(FILE);
            host.type("/fenronex reload");
            assertTrue(Files.readString(FILE).contains("\"notifyChat\": true"));

            Files.writeString(FILE, "{\"notifyChat\": false, \"debugMode\": false}");
            // With notifyChat false the unlock message goes only to the action bar, and debugMode
            // false keeps debug lines off stderr.
            assertFalse(logOf(() -> host.type("/fenronex reload").type("/fenronex unlock zombie")).contains("FENRONEX-DEBUG"));
            assertFalse(host.wasShown("[chat] You absorbed the power of the Zombie!"));
            assertTrue(host.wasShown("[actionbar] You absorbed the power of the Zombie!"));

            // An unreadable file leaves the defaults.
            Files.writeString(FILE, "{\"notifyChat\": false");
            assertTrue(logOf(() -> host.type("/fenronex reload").type("/fenronex unlock blaze")).contains("FENRONEX-DEBUG"));
            assertTrue(host.wasShown("[chat] You absorbed the power of the Blaze!"));
        } finally {
            Files.deleteIfExists(FILE);
            host.type("/fenronex reload");
        }
    }

    /**
     * Captures stderr while run executes and restores it even if run throws.
     */
    private static String logOf(Runnable run) {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(log, true));
        try {
            run.run();
        } finally {
            System.setErr(err);
        }
        return log.toString();
    }
}
