// Stand-in for Minecraft's NBT list (NbtList, class_2499): a list tag of one element type, type id 9.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one tag type: add returns false for an element whose type differs from the first's.
 */
public class class_2499 implements class_2520 {
    private final List<class_2520> elements = new ArrayList<>();

    @Override
    public byte getType() {
        return 9;
    }

    public boolean add(class_2520 element) {
        if (!elements.isEmpty() && elements.get(0).getType() != element.getType()) return false;
        return elements.add(element);
    }

    public int size() {
        return elements.size();
    }

    boolean holds(int type) {
        return elements.isEmpty() || elements.get(0).getType() == type;
    }

    public String method_10608(int index) {
        if (index >= 0 && index < elements.size() && elements.get(index) instanceof class_2519 string) return string.value;
        return "";
    }
}
