/*
 * Gives Mod Menu a factory that builds this package's LocatorConfigScreen, taking the screen
 * passed in as the parent.
 */
package yeah.im.liam.rpglocatorbar.fabric.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class ModMenuCompat implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return LocatorConfigScreen::new;
    }
}
