// Stand-in for Minecraft's creative tab entries (ItemGroup.Entries, class_7704): where a tab's items are added.
package net.minecraft;

public interface class_7704 {
    void method_45421(class_1935 item);
}
