// Stand-in for Minecraft's text formatting codes (Formatting, class_124): the colours and styles the mod applies.
package net.minecraft;

public enum class_124 {
    field_1054('e'), // yellow
    field_1060('a'), // green
    field_1061('c'), // red
    field_1063('8'), // dark gray
    field_1065('6'), // gold
    field_1067('l'), // bold
    field_1068('f'), // white
    field_1076('d'), // light purple
    field_1080('7'); // gray

    private final char code;

    class_124(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
