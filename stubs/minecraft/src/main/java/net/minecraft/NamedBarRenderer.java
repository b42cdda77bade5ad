package net.minecraft;

/** Stand-in base of the three bars: each prints its background and its bar at its top. */
public abstract class NamedBarRenderer implements class_11223 {
    private final class_310 client;
    private final String name;

    protected NamedBarRenderer(class_310 client, String name) {
        this.client = client;
        this.name = name;
    }

    @Override
    public void method_70865(class_332 guiGraphics, class_9779 deltaTracker) {
        guiGraphics.draw(this.name + " bar background top=" + this.method_70867(this.client.window));
    }

    @Override
    public void method_70868(class_332 guiGraphics, class_9779 deltaTracker) {
        guiGraphics.draw(this.name + " bar top=" + this.method_70867(this.client.window));
    }
}
