package net.minecraft;

/** Stand-in for the client options (Mojang: Options): the hide-GUI flag and the controls list. */
public class class_315 {
    public boolean field_1842;
    public class_304[] field_1839 = {};
}
