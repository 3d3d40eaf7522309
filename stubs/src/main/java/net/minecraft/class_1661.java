// Stand-in for Minecraft's player inventory (PlayerInventory, class_1661): 36 main slots (slot 0 is the main hand) and the off hand.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    public final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.EMPTY));
    public class_1799 offHand = class_1799.EMPTY;

    public int method_18861(class_1792 item) {
        int count = offHand.method_31574(item) ? offHand.getCount() : 0;
        for (class_1799 held : main) {
            if (held.method_31574(item)) count += held.getCount();
        }
        return count;
    }

    public void method_7398(class_1799 stack) {
        int free = -1;
        for (int i = 0; i < main.size() && free < 0; i++) {
            if (main.get(i).method_7960()) free = i;
        }
        if (free >= 0) main.set(free, stack);
    }
}
