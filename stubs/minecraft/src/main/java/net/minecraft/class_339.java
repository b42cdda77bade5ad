package net.minecraft;

/** Stand-in for a widget (Mojang: AbstractWidget): its message, and what a click on it does. */
public abstract class class_339 {
    private class_2561 message;

    protected class_339(class_2561 message) {
        this.message = message;
    }

    public class_2561 method_25369() {
        return this.message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void onClick() {
        throw new IllegalArgumentException("this widget takes no click");
    }
}
