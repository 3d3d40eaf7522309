// Stand-in for a GUI screen (Screen, class_437): size, children and drawables, rendered on demand.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4068 {
    private final class_2561 title;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();
    protected class_310 client;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public void init(class_310 client, int width, int height) {
        this.client = client;
        this.field_22793 = client.textRenderer;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        drawables.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_4068 drawable : drawables) {
            drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }

    /** The background covers all that was drawn before it in the frame. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // Prints a marker and draws nothing, unlike Minecraft, which paints a backdrop over the
        // screen.
        System.out.println("[screen] (background)");
    }

    protected <T extends class_364 & class_4068> T method_37063(T child) {
        children.add(child);
        drawables.add(child);
        return child;
    }

    public void method_25419() {
        client.method_1507(null);
    }

    /**
     * Minecraft's Screen has no such method; this stub offers it so that callers can reach the
     * buttons that were added.
     */
    public List<class_4185> getButtons() {
        List<class_4185> buttons = new ArrayList<>();
        for (class_364 child : children) {
            if (child instanceof class_4185 button) buttons.add(button);
        }
        return buttons;
    }
}
