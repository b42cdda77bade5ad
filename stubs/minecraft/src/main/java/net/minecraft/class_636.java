package net.minecraft;

/** Stand-in for the client's game mode (Mojang: MultiPlayerGameMode); only survival has experience. */
public class class_636 {
    public class_1934 mode = class_1934.field_9215;

    public class_1934 method_2920() {
        return this.mode;
    }

    public boolean method_2913() {
        return this.mode == class_1934.field_9215;
    }
}
