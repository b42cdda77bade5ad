/*
 * Opens LocatorConfigScreen from a key binding polled on each client tick. On the first tick where
 * options exist, the binding is appended to the game options' key list, and a static flag keeps
 * that append from repeating.
 */
package yeah.im.liam.rpglocatorbar.neoforge.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.event.ClientTickEvent;

import yeah.im.liam.rpglocatorbar.config.ui.LocatorConfigScreen;

/**
 * Handles the client-only key binding used to open the configuration screen.
 */
public final class ClientKeyHandler {

    private static final KeyMapping.Category CATEGORY =
        KeyMapping.Category.register(Identifier.fromNamespaceAndPath("rpglocatorbar", "key_category"));

    /**
     * Uses the unknown key code, so the action starts unbound until the player assigns a key.
     */
    private static final KeyMapping OPEN_CONFIG = new KeyMapping(
        "key.rpglocatorbar.config_menu",
        InputConstants.Type.KEYSYM,
        InputConstants.UNKNOWN.getValue(),
        CATEGORY
    );

    private static boolean registered = false;

    private ClientKeyHandler() {
    }

    public static void onClientTick(ClientTickEvent.Pre event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc == null) {
            return;
        }

        ensureRegistered(mc.options);

        // Draining consumeClick handles every press queued since the last tick; presses made with
        // no player are consumed and dropped, and the current screen becomes the config screen's
        // parent.
        while (OPEN_CONFIG.consumeClick()) {
            if (mc.player != null) {
                mc.setScreen(new LocatorConfigScreen(mc.screen));
            }
        }
    }

    private static void ensureRegistered(Options options) {
        if (registered || options == null) {
            return;
        }

        KeyMapping[] existing = options.keyMappings;
        KeyMapping[] updated = new KeyMapping[existing.length + 1];
        System.arraycopy(existing, 0, updated, 0, existing.length);
        updated[existing.length] = OPEN_CONFIG;

        options.keyMappings = updated;

        registered = true;
    }
}
