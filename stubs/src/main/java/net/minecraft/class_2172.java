// Stand-in for a command source (CommandSource, class_2172): permission check and suggestion matching.
package net.minecraft;

public interface class_2172 {
    boolean method_9259(int level);

    /** True when {@code candidate} starts with {@code remaining}, or a part of it after a '_', '.', '/' or ':' does. */
    static boolean method_27136(String remaining, String candidate) {
        if (candidate.startsWith(remaining)) return true;
        for (int i = 0; i < candidate.length(); i++) {
            if ("_./:".indexOf(candidate.charAt(i)) >= 0 && candidate.startsWith(remaining, i + 1)) return true;
        }
        return false;
    }
}
