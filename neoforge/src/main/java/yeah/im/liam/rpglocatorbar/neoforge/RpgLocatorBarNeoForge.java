/*
 * Client-only mod entry point: its constructor initializes shared mod state, loads configuration
 * from the relative config directory, registers the config screen factory, then hooks HUD
 * rendering and per-tick key polling onto the NeoForge event bus.
 */
package yeah.im.liam.rpglocatorbar.neoforge;

import java.nio.file.Path;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

import yeah.im.liam.rpglocatorbar.RpgLocatorBar;
import yeah.im.liam.rpglocatorbar.config.LocatorConfigManager;
import yeah.im.liam.rpglocatorbar.neoforge.client.ClientHudEvents;
import yeah.im.liam.rpglocatorbar.neoforge.client.ClientKeyHandler;

@Mod(value = "rpglocatorbar", dist = Dist.CLIENT)
public final class RpgLocatorBarNeoForge {

    public RpgLocatorBarNeoForge() {
        RpgLocatorBar.init();
        // Config is loaded before the listeners that read it through LocatorConfigManager.get()
        // are added.
        LocatorConfigManager.init(Path.of("config"));
        ConfigScreenFactoryRegistrar.register();

        NeoForge.EVENT_BUS.addListener(ClientHudEvents::onRenderGuiPost);
        NeoForge.EVENT_BUS.addListener(ClientKeyHandler::onClientTick);
    }
}
