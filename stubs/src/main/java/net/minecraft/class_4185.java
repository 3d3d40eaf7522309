// Stand-in for a button (ButtonWidget, class_4185): a label, a place and a press action.
package net.minecraft;

public class class_4185 implements class_364, class_4068 {
    private final class_2561 message;
    private final class_4241 pressAction;
    private final int x, y, width, height;

    private class_4185(class_7840 builder) {
        this.message = builder.message;
        this.pressAction = builder.pressAction;
        this.x = builder.x;
        this.y = builder.y;
        this.width = builder.width;
        this.height = builder.height;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 pressAction) {
        return new class_7840(message, pressAction);
    }

    public class_2561 getMessage() {
        return message;
    }

    public void onPress() {
        pressAction.onPress(this);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draws only the label in square brackets at the button's centre, unlike Minecraft, which
        // also draws the button's texture and its hover and inactive looks.
        context.method_27534(class_310.method_1551().textRenderer,
                class_2561.method_43470("[" + message.getString() + "]"), x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 pressAction;
        private int x, y, width = 150, height = 20;

        private class_7840(class_2561 message, class_4241 pressAction) {
            this.message = message;
            this.pressAction = pressAction;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(this);
        }
    }
}
