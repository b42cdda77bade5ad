package net.minecraft;

/** Stand-in for the experience bar (Mojang: ExperienceBarRenderer). */
public class class_11224 extends NamedBarRenderer {
    public class_11224(class_310 client) {
        super(client, "experience");
    }
}
