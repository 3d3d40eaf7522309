// Stand-in for Fabric API's item group entries (FabricItemGroupEntries): keeps the stacks added to a tab, in order.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_7704;

public class FabricItemGroupEntries implements class_7704 {
    private final List<class_1799> items = new ArrayList<>();

    @Override
    public void method_45421(class_1935 item) {
        items.add(new class_1799(item));
    }

    public List<class_1799> getItems() {
        return items;
    }
}
