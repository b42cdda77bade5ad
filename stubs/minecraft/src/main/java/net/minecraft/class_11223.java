package net.minecraft;

/**
 * Stand-in for a contextual bar above the hotbar (Mojang: ContextualBarRenderer). The game calls
 * {@code render} and {@code renderExperienceLevel}; those answer to the runtime names
 * {@code method_70868} and {@code method_70866} too, as the two names of one thing.
 */
public interface class_11223 {
    class_11223 field_59840 = new class_11223() {
        @Override
        public void method_70865(class_332 guiGraphics, class_9779 deltaTracker) {
        }

        @Override
        public void method_70868(class_332 guiGraphics, class_9779 deltaTracker) {
        }
    };

    void method_70865(class_332 guiGraphics, class_9779 deltaTracker);

    void method_70868(class_332 guiGraphics, class_9779 deltaTracker);

    default void render(class_332 guiGraphics, class_9779 deltaTracker) {
        this.method_70868(guiGraphics, deltaTracker);
    }

    default int method_70867(class_1041 window) {
        return window.method_4502() - 5 - 24;
    }

    static void method_70866(class_332 guiGraphics, class_327 font, int level) {
        guiGraphics.draw("level " + level);
    }

    static void renderExperienceLevel(class_332 guiGraphics, class_327 font, int level) {
        method_70866(guiGraphics, font, level);
    }
}
