/*
 * Fabric's common entry point, which only forwards to RpgLocatorBar.init.
 */
package yeah.im.liam.rpglocatorbar.fabric;

import net.fabricmc.api.ModInitializer;

import yeah.im.liam.rpglocatorbar.RpgLocatorBar;

public final class RpgLocatorBarFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        RpgLocatorBar.init();
    }
}
