/*
 * Holds GuiGraphics and a partialTick value; unlike NeoForge, it has no cancellable Pre subclass.
 */
package net.neoforged.neoforge.client.event;

import net.minecraft.class_9779;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's HUD render events; the launcher posts Post after the HUD is drawn. */
public abstract class RenderGuiEvent extends Event {
    private final GuiGraphics guiGraphics;
    private final class_9779 partialTick;

    protected RenderGuiEvent(GuiGraphics guiGraphics, class_9779 partialTick) {
        this.guiGraphics = guiGraphics;
        this.partialTick = partialTick;
    }

    public GuiGraphics getGuiGraphics() {
        return this.guiGraphics;
    }

    public class_9779 getPartialTick() {
        return this.partialTick;
    }

    public static class Post extends RenderGuiEvent {
        public Post(GuiGraphics guiGraphics, class_9779 partialTick) {
            super(guiGraphics, partialTick);
        }
    }
}
