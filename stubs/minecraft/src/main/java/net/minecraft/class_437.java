package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a screen (Mojang: Screen): a title, a size and the widgets its init adds. */
public class class_437 {
    private final class_2561 title;
    public final List<class_339> widgets = new ArrayList<>();
    public int field_22789;
    public int field_22790;

    public class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 title() {
        return this.title;
    }

    /** Sizes the screen, clears its widgets and runs its init; the client calls it when the screen opens. */
    public void open(int width, int height) {
        this.field_22789 = width;
        this.field_22790 = height;
        this.widgets.clear();
        this.method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        this.widgets.add(widget);
        return widget;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }
}
