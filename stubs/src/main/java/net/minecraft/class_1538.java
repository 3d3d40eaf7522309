// Stand-in for Minecraft's lightning bolt (LightningEntity, class_1538): strikes living entities nearby once, unless cosmetic, then goes.
package net.minecraft;

public class class_1538 extends class_1297 {
    private boolean cosmetic;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) {
        super(type, world);
    }

    public void method_29498(boolean cosmetic) {
        this.cosmetic = cosmetic;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6012 == 1 && !cosmetic && !method_37908().method_8608()) {
            class_238 area = new class_238(method_23317() - 3, method_23318() - 3, method_23321() - 3, method_23317() + 3, method_23318() + 9, method_23321() + 3);
            for (class_1309 entity : method_37908().method_8390(class_1309.class, area, class_1309::method_5805)) {
                // Entities take the 5 damage but are not set on fire, unlike Minecraft, where a
                // bolt also ignites them.
                entity.method_5643(method_48923().method_48809(), 5.0F);
            }
        }
        if (field_6012 >= 2) method_31472();
    }
}
