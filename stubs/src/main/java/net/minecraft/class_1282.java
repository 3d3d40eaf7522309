// Stand-in for Minecraft's damage source (DamageSource, class_1282): a damage type with its direct source and attacker.
package net.minecraft;

public class class_1282 {
    private final class_5321<class_8110> type;
    private final class_1297 source;
    private final class_1297 attacker;

    class_1282(class_5321<class_8110> type, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
    }

    public class_1297 method_5526() {
        return source;
    }

    public class_1297 method_5529() {
        return attacker;
    }

    public boolean method_48789(class_6862<class_8110> tag) {
        return class_8103.contains(tag, type);
    }

    public boolean method_49708(class_5321<class_8110> key) {
        return type.equals(key);
    }
}
