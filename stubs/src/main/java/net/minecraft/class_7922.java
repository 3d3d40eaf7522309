// Stand-in for Minecraft's defaulted registry (DefaultedRegistry, class_7922): a registry that falls back to its default entry.
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
    private final class_2960 defaultId;

    public class_7922(class_2960 defaultId) {
        this.defaultId = defaultId;
    }

    @Override
    public class_2960 getId(T entry) {
        class_2960 id = super.getId(entry);
        return id != null ? id : defaultId;
    }

    @Override
    public T get(class_2960 id) {
        T entry = super.get(id);
        return entry != null ? entry : super.get(defaultId);
    }
}
