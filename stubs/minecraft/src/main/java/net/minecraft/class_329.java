package net.minecraft;

import java.util.Map;
import java.util.function.Supplier;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Stand-in for the HUD (Mojang: Gui): the hotbar, one contextual bar chosen each tick, and the
 * level number.
 */
public class class_329 {
    private final class_310 client;
    private final Map<Kind, Supplier<class_11223>> field_59818;
    private Pair<Kind, class_11223> field_59817 = Pair.of(Kind.NONE, class_11223.field_59840);
    private int lastLevel;

    public class_329(class_310 client) {
        this.client = client;
        this.field_59818 = Map.of(
                Kind.NONE, () -> class_11223.field_59840,
                Kind.EXPERIENCE, () -> new class_11224(client),
                Kind.LOCATOR, () -> new class_11226(client),
                Kind.JUMP, () -> new class_11225(client));
    }

    /**
     * The jump bar while riding, else experience on the tick after the level changed, else the
     * locator while waypoints are tracked, else experience when the game mode has experience.
     */
    public void tick() {
        class_746 player = this.client.field_1724;
        boolean levelChanged = player.field_7520 != this.lastLevel;
        this.lastLevel = player.field_7520;
        Kind next = player.riding ? Kind.JUMP
                : levelChanged ? Kind.EXPERIENCE
                : player.field_3944.method_70936().method_70952() ? Kind.LOCATOR
                : this.client.field_1761.method_2913() ? Kind.EXPERIENCE
                : Kind.NONE;
        if (next != this.field_59817.getLeft()) {
            this.field_59817 = Pair.of(next, this.field_59818.get(next).get());
        }
    }

    public void renderHotbarAndDecorations(class_332 guiGraphics, class_9779 deltaTracker) {
        guiGraphics.draw("hotbar");
        class_11223 bar = this.field_59817.getRight();
        bar.method_70865(guiGraphics, deltaTracker);
        bar.render(guiGraphics, deltaTracker);
        int level = this.client.field_1724.field_7520;
        if (this.client.field_1761.method_2913() && level > 0) {
            class_11223.renderExperienceLevel(guiGraphics, this.client.field_1772, level);
        }
    }

    /** The kinds of contextual bar (Mojang: Gui.ContextualInfo). */
    public enum Kind {
        NONE, EXPERIENCE, LOCATOR, JUMP
    }
}
