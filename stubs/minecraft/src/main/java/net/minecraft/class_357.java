package net.minecraft;

/** Stand-in for a slider (Mojang: AbstractSliderButton), holding a position from 0 to 1. */
public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(message);
        this.field_22753 = value;
    }

    /** Moves the slider to a position, then applies the value and updates the message. */
    public void slide(double position) {
        this.field_22753 = Math.min(Math.max(position, 0.0), 1.0);
        this.method_25344();
        this.method_25346();
    }

    protected abstract void method_25346();

    protected abstract void method_25344();
}
