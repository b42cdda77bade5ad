package net.minecraft;

/** Stand-in for the jump bar (Mojang: JumpableVehicleBarRenderer). */
public class class_11225 extends NamedBarRenderer {
    public class_11225(class_310 client) {
        super(client, "jump");
    }
}
