// Stand-in for the game client (MinecraftClient, class_310): one instance with its player, world, options and open screen.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public final class_315 field_1690 = new class_315();
    public final class_327 textRenderer = new class_327();
    public class_746 player;
    public class_638 world;
    public class_437 currentScreen;
    public class_3222 connectedPlayer;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        task.run();
    }

    public void method_1507(class_437 screen) {
        this.currentScreen = screen;
        if (screen != null) {
            screen.init(this, 427, 240);
            screen.method_25394(new class_332(), 0, 0, 0.0F);
        }
    }
}
