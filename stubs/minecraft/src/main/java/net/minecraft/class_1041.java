package net.minecraft;

/** Stand-in for the window (Mojang: Window), with a fixed GUI size of 427 x 240. */
public class class_1041 {
    public int width() {
        return 427;
    }

    public int method_4502() {
        return 240;
    }
}
