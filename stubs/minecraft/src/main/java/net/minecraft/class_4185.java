package net.minecraft;

/** Stand-in for a button (Mojang: Button), built with a message and an action that a click runs. */
public class class_4185 extends class_339 {
    private final OnPress onPress;

    private class_4185(class_2561 message, OnPress onPress) {
        super(message);
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    @Override
    public void onClick() {
        this.onPress.onPress(this);
    }

    /** The action of a button (Mojang: Button.OnPress). */
    public interface OnPress {
        void onPress(class_4185 button);
    }

    /** Builds a button (Mojang: Button.Builder); the stand-in draws nothing, so place and size are not kept. */
    public static final class Builder {
        private final class_2561 message;
        private final OnPress onPress;

        private Builder(class_2561 message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder method_46433(int x, int y) {
            return this;
        }

        public Builder method_46437(int width, int height) {
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(this.message, this.onPress);
        }
    }
}
