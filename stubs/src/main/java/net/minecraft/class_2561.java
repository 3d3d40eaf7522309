// Stand-in for Minecraft's chat text (Text, class_2561): factories for literal and translatable text, and its plain string.
package net.minecraft;

public interface class_2561 {
    String getString();

    class_5250 method_27661();

    static class_5250 method_43470(String literal) {
        return class_5250.literal(literal);
    }

    static class_5250 method_43471(String key) {
        return class_5250.translatable(key, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) {
        return class_5250.translatable(key, args == null ? new Object[0] : args.clone());
    }

    static class_5250 method_43473() {
        return class_5250.literal("");
    }
}
