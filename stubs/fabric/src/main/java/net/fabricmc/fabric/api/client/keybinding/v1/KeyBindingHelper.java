package net.fabricmc.fabric.api.client.keybinding.v1;

import org.apache.commons.lang3.ArrayUtils;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;

/** Stand-in for Fabric API's key binding helper: a registered key joins the controls list. */
public final class KeyBindingHelper {
    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        class_315 options = class_310.method_1551().field_1690;
        options.field_1839 = ArrayUtils.add(options.field_1839, keyBinding);
        return keyBinding;
    }
}
