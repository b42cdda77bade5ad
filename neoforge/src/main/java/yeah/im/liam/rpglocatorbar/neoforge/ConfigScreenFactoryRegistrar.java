/*
 * Registers a config-screen factory on the rpglocatorbar mod container so the mod list can open
 * LocatorConfigScreen with the mod list screen as its parent. If no container with that id is
 * found, nothing is registered.
 */
package yeah.im.liam.rpglocatorbar.neoforge;

import java.util.function.Supplier;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import yeah.im.liam.rpglocatorbar.config.ui.LocatorConfigScreen;

public final class ConfigScreenFactoryRegistrar {

    private ConfigScreenFactoryRegistrar() {
    }

    public static void register() {
        ModList.get()
            .getModContainerById("rpglocatorbar")
            .ifPresent(container -> {
                Supplier<IConfigScreenFactory> factory = () -> new IConfigScreenFactory() {
                    @Override
                    public Screen createScreen(ModContainer c, Screen modListScreen) {
                        return new LocatorConfigScreen(modListScreen);
                    }
                };

                // The supplier builds a new factory each time it is called, and that factory
                // ignores the container argument.
                container.registerExtensionPoint(IConfigScreenFactory.class, factory);
            });
    }
}
