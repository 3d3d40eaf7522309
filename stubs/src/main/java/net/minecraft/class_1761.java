// Stand-in for Minecraft's creative tab (ItemGroup, class_1761): named only as the type of a tab's registry key.
package net.minecraft;

public class class_1761 {
}
