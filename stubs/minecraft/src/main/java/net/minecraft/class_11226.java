package net.minecraft;

/** Stand-in for the locator bar (Mojang: LocatorBarRenderer). */
public class class_11226 extends NamedBarRenderer {
    public class_11226(class_310 client) {
        super(client, "locator");
    }
}
