package com.terraformersmc.modmenu.api;

/** Stand-in for Mod Menu's {@code modmenu} entry point. */
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
