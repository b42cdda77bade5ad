package net.neoforged.api.distmarker;

/** Stand-in for FML's physical sides: a mod's {@code @Mod} class is constructed only on the sides it names. */
public enum Dist {
    CLIENT, DEDICATED_SERVER
}
