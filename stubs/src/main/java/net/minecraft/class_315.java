// Stand-in for the client options (GameOptions, class_315): the sprint and use keys.
package net.minecraft;

public class class_315 {
    public final class_304 field_1867 = new class_304();
    public final class_304 field_1904 = new class_304();
}
