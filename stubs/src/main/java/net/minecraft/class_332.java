// Stand-in for the draw context (DrawContext, class_332): prints every drawn text as a [screen] line.
package net.minecraft;

public class class_332 {
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        System.out.println("[screen] " + text.getString());
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        String s = text.getString();
        System.out.println("[screen] " + s);
        return x + textRenderer.getWidth(s);
    }
}
