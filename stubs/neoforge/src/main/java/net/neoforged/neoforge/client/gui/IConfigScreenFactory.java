package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

/** Stand-in for NeoForge's config screen extension point, which the mod list's config button opens. */
public interface IConfigScreenFactory {
    Screen createScreen(ModContainer container, Screen modListScreen);
}
