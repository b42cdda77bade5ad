/*
 * Client-side startup: it points LocatorConfigManager at Fabric's config directory, which loads
 * the saved file. It then registers a key binding under a mod-specific category. At the end of
 * every client tick it polls that key and opens LocatorConfigScreen with the current field_1755
 * screen as parent. The key is the only route to the screen here apart from Mod Menu.
 */
package yeah.im.liam.rpglocatorbar.fabric.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import yeah.im.liam.rpglocatorbar.RpgLocatorBar;
import yeah.im.liam.rpglocatorbar.config.LocatorConfigManager;

public final class RpgLocatorBarFabricClient implements ClientModInitializer {
    /**
     * Held statically so the tick callback registered below can poll it.
     */
    private static class_304 openConfigKey;

    @Override
    public void onInitializeClient() {
        // This runs before any get call is likely, so the config comes from disk rather than from
        // path-less defaults that save would never write.
        LocatorConfigManager.init(FabricLoader.getInstance().getConfigDir());

        // The category identifier is built from MOD_ID and "key_category".
        class_304.class_11900 category =
                class_304.class_11900.method_74698(class_2960.method_60655(RpgLocatorBar.MOD_ID, "key_category"));
        // Unbound by default; the player assigns a key in the controls menu.
        openConfigKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.rpglocatorbar.config_menu",
                        class_3675.class_307.field_1668,
                        class_3675.field_16237.method_1444(),
                        category
                )
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops while method_1436 returns true, so several presses in one tick each run the
            // body, building a new screen each time.
            while (openConfigKey.method_1436()) {
                class_310 mc = class_310.method_1551();
                // No screen is opened while field_1724 is null.
                if (mc != null && mc.field_1724 != null) {
                    mc.method_1507(new LocatorConfigScreen(mc.field_1755));
                }
            }
        });
    }
}
