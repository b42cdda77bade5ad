/*
 * Overwrites the default method_70867 of class_11223 so that class_11226 instances take their top
 * from the configured offset, bounded by the window. Every other implementation keeps the fixed
 * formula.
 */
package yeah.im.liam.rpglocatorbar.mixin;

import net.minecraft.class_1041;
import net.minecraft.class_11223;
import net.minecraft.class_11226;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

import yeah.im.liam.rpglocatorbar.config.LocatorConfig;
import yeah.im.liam.rpglocatorbar.config.LocatorConfigManager;

@Mixin(class_11223.class)
public interface LocatorBarRendererMixin {
    /**
     * @reason Lets the locator bar be shifted vertically by the configured offset.
     */
    @Overwrite
    default int method_70867(class_1041 window) {
        if (this instanceof class_11226) {
            int raw = LocatorConfigManager.get().locatorYOffset;
            // The bounds passed to method_15340 are 0 and window.method_4502() minus 29. For a
            // height of 480, that upper bound is 451.
            int desiredTop = LocatorConfig.DEFAULT_OFFSET + raw;
            int minTop = 0;
            int maxTop = window.method_4502() - 5 - 24;
            return class_3532.method_15340(desiredTop, minTop, maxTop);
        } else {
            return window.method_4502() - 5 - 24;
        }
    }
}
