package net.minecraft;

/** Stand-in for the client's player (Mojang: LocalPlayer): level, connection and whether it rides. */
public class class_746 {
    public int field_7520;
    public final class_634 field_3944 = new class_634();
    public boolean riding;

    public boolean method_7325() {
        return class_310.method_1551().field_1761.method_2920() == class_1934.field_9219;
    }
}
