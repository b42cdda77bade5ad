/*
 * Takes over how renderHotbarAndDecorations draws the bar held in field_59817, so that a
 * class_11224 layer and a class_11226 layer can be drawn in the same frame, as the LocatorConfig
 * flags allow. The in-place renderExperienceLevel call is replaced with nothing, and the level
 * number is drawn by the TAIL injection instead, once everything else in that method has run. Both
 * layers are found by searching the values of field_59818 on each call. Client state from
 * class_310.method_1551() and the config are read fresh every time, and the mixin keeps no state
 * of its own.
 */
package yeah.im.liam.rpglocatorbar.mixin;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1041;
import net.minecraft.class_11223;
import net.minecraft.class_11224;
import net.minecraft.class_11226;
import net.minecraft.class_1934;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.apache.commons.lang3.tuple.Pair;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Desc;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yeah.im.liam.rpglocatorbar.config.LocatorConfig;
import yeah.im.liam.rpglocatorbar.config.LocatorConfigManager;

@Mixin(class_329.class)
public abstract class GuiMixin {
    /**
     * Only the values of this map are used; keys are ignored. Each supplier is called again on
     * every lookup, and a null result is skipped.
     */
    @Shadow
    @Final
    private Map<?, Supplier<class_11223>> field_59818;

    /**
     * The right element is the bar chosen for this frame. A null pair, or a right element equal to
     * class_11223.field_59840, means no bar is chosen.
     */
    @Shadow
    private Pair<?, class_11223> field_59817;

    @Redirect(
            method = "renderHotbarAndDecorations",
            at = @At(
                    value = "INVOKE",
                    desc = @Desc(owner = class_11223.class, value = "render", args = {class_332.class, class_9779.class})
            ),
            require = 0
    )
    private void rpglocatorbar$redirectContextualRender(class_11223 renderer, class_332 guiGraphics, class_9779 deltaTracker) {
        // Returning here draws nothing at all, because the redirected call is replaced entirely.
        // require = 0 lets the mixin apply without error if the call site is not found.
        if (this.field_59817 == null || renderer == null || renderer == class_11223.field_59840) {
            return;
        }

        LocatorConfig config = LocatorConfigManager.get();

        boolean locatorActive = renderer instanceof class_11226;
        boolean xpActive = renderer instanceof class_11224;
        class_11223 xpRenderer = rpglocatorbar$getExperienceRenderer();
        class_11223 locatorRenderer = rpglocatorbar$getLocatorRenderer();

        boolean hasLocator = rpglocatorbar$hasLocatorTargets(config);
        boolean canRenderXp = config.renderExperienceOverlay && rpglocatorbar$canRenderXpBar();

        // When the locator layer is the current one, the XP layer is drawn first (method_70865
        // then method_70868), so the locator's own method_70868 call below lands on top of it.
        if (locatorActive && canRenderXp && xpRenderer != null && xpRenderer != class_11223.field_59840) {
            xpRenderer.method_70865(guiGraphics, deltaTracker);
            xpRenderer.method_70868(guiGraphics, deltaTracker);
        }

        // The current renderer only gets method_70868 here. Its method_70865 is not called by this
        // redirect.
        renderer.method_70868(guiGraphics, deltaTracker);

        // When the XP layer is current, the locator is added after it only if one of the two flags
        // is set and there are targets. The locatorRenderer != renderer check keeps one layer from
        // being drawn twice.
        if (xpActive && (config.keepLocatorVisibleDuringXpGain || config.alwaysShowLocator) && locatorRenderer != null && locatorRenderer != renderer && hasLocator) {
            locatorRenderer.method_70865(guiGraphics, deltaTracker);
            locatorRenderer.method_70868(guiGraphics, deltaTracker);
        }

        // For a current layer of any other type, the XP layer is drawn after it and the locator
        // after that, so the locator ends up on top.
        if (!xpActive && !locatorActive && canRenderXp && xpRenderer != null && xpRenderer != class_11223.field_59840) {
            xpRenderer.method_70865(guiGraphics, deltaTracker);
            xpRenderer.method_70868(guiGraphics, deltaTracker);
        }

        if (!locatorActive && !xpActive && locatorRenderer != null && locatorRenderer != renderer && hasLocator) {
            boolean shouldOverlay = !xpActive || config.keepLocatorVisibleDuringXpGain || config.alwaysShowLocator;
            if (shouldOverlay) {
                locatorRenderer.method_70865(guiGraphics, deltaTracker);
                locatorRenderer.method_70868(guiGraphics, deltaTracker);
            }
        }
    }

    /**
     * The body is empty, so the level number is never drawn at this point.
     * rpglocatorbar$drawXpLevel draws it at the tail instead, after every bar.
     */
    @Redirect(
            method = "renderHotbarAndDecorations",
            at = @At(
                    value = "INVOKE",
                    desc = @Desc(owner = class_11223.class, value = "renderExperienceLevel", args = {class_332.class, class_327.class, int.class})
            ),
            require = 0
    )
    private void rpglocatorbar$suppressVanillaLevel(class_332 guiGraphics, class_327 font, int level) {
        // suppressed
    }

    /**
     * In creative without hideXpInCreative, the XP bar is drawn here, after the hotbar and
     * decorations, when no contextual bar was drawn.
     */
    @Inject(method = "renderHotbarAndDecorations", at = @At("TAIL"))
    private void rpglocatorbar$drawLevelAtTail(class_332 guiGraphics, class_9779 deltaTracker, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        LocatorConfig config = LocatorConfigManager.get();
        // For example, in class_1934.field_9220 mode with hideXpInCreative false and field_59817
        // null, no redirect drew anything, so the XP layer is drawn here. The level text below is
        // attempted whichever branch ran.
        if (mc != null && mc.field_1761 != null && mc.field_1761.method_2920() == class_1934.field_9220 && !config.hideXpInCreative
                && (this.field_59817 == null || this.field_59817.getRight() == class_11223.field_59840)) {
            if (rpglocatorbar$canRenderXpBar()) {
                class_11223 xp = rpglocatorbar$getExperienceRenderer();
                if (xp != null) {
                    xp.method_70865(guiGraphics, deltaTracker);
                    xp.method_70868(guiGraphics, deltaTracker);
                }
            }
        }
        rpglocatorbar$drawXpLevel(guiGraphics);
    }

    /**
     * Returns the first map value that is a class_11224, or whose simple class name contains
     * "experience" in any case. When several match, the map's iteration order picks one. Returns
     * null if the map is null or nothing matches.
     */
    private class_11223 rpglocatorbar$getExperienceRenderer() {
        if (this.field_59818 == null) {
            return null;
        }

        for (Supplier<class_11223> supplier : this.field_59818.values()) {
            class_11223 layer = supplier.get();
            if (layer instanceof class_11224) {
                return layer;
            }
            if (layer != null && layer.getClass().getSimpleName().toLowerCase().contains("experience")) {
                return layer;
            }
        }

        return null;
    }

    private boolean rpglocatorbar$shouldShowLocator(LocatorConfig config, boolean locatorActive) {
        return config.alwaysShowLocator || locatorActive;
    }

    /**
     * Uses the same search as the experience lookup, matching class_11226 or a simple class name
     * containing "locator".
     */
    private class_11223 rpglocatorbar$getLocatorRenderer() {
        if (this.field_59818 == null) {
            return null;
        }

        for (Supplier<class_11223> supplier : this.field_59818.values()) {
            class_11223 layer = supplier.get();
            if (layer instanceof class_11226) {
                return layer;
            }
            if (layer != null && layer.getClass().getSimpleName().toLowerCase().contains("locator")) {
                return layer;
            }
        }

        return null;
    }

    /**
     * The checks run in order: no client or field_1724, field_1842 set, method_7325 true, or
     * field_7520 at or below 0 each give false. A zero level gives false even in creative. After
     * those, creative returns !hideXpInCreative and any other mode returns method_2913(); for
     * example, level 3 outside creative with method_2913() false gives false.
     */
    private boolean rpglocatorbar$canRenderXpBar() {
        class_310 mc = class_310.method_1551();
        LocatorConfig config = LocatorConfigManager.get();
        if (mc == null || mc.field_1724 == null) {
            return false;
        }
        if (mc.field_1690 != null && mc.field_1690.field_1842) {
            return false;
        }
        if (mc.field_1724.method_7325()) {
            return false;
        }
        boolean inCreative = mc.field_1761 != null && mc.field_1761.method_2920() == class_1934.field_9220;
        int level = mc.field_1724.field_7520;
        if (level <= 0) {
            return false;
        }
        boolean hasXp = mc.field_1761 != null && mc.field_1761.method_2913();
        if (inCreative) {
            return !config.hideXpInCreative;
        }
        return hasXp;
    }

    private boolean rpglocatorbar$hasLocatorTargets(LocatorConfig config) {
        // The flag returns true before any client lookup, so it holds even while field_1724 is
        // null.
        if (config.alwaysShowLocator) {
            return true;
        }
        class_310 mc = class_310.method_1551();
        if (mc == null || mc.field_1724 == null) {
            return false;
        }
        var connection = mc.field_1724.field_3944;
        if (connection == null) {
            return false;
        }
        return connection.method_70936().method_70952();
    }

    private int rpglocatorbar$getExperienceBarTop(class_1041 window) {
        // Prefer the experience renderer's offset, then the current contextual bar's,
        // otherwise the vanilla location.
        class_11223 xp = rpglocatorbar$getExperienceRenderer();
        if (xp != null) {
            return xp.method_70867(window);
        }
        if (this.field_59817 != null) {
            class_11223 active = this.field_59817.getRight();
            if (active != null && active != class_11223.field_59840) {
                return active.method_70867(window);
            }
        }
        return window.method_4502() - 5 - 24;
    }


    /**
     * These gates match rpglocatorbar$canRenderXpBar, with two differences: it also needs
     * field_1772, and it never consults method_2913(). So the level can be drawn even when the bar
     * itself is not.
     */
    private void rpglocatorbar$drawXpLevel(class_332 guiGraphics) {
        class_310 mc = class_310.method_1551();
        LocatorConfig config = LocatorConfigManager.get();
        if (mc == null || mc.field_1724 == null || mc.field_1772 == null) {
            return;
        }
        if (mc.field_1690 != null && mc.field_1690.field_1842) {
            return;
        }
        if (mc.field_1724.method_7325()) {
            return;
        }
        boolean inCreative = mc.field_1761 != null && mc.field_1761.method_2920() == class_1934.field_9220;
        if (inCreative && config.hideXpInCreative) {
            return;
        }
        int level = mc.field_1724.field_7520;
        if (level <= 0) {
            return;
        }

        // method_71048 is called on the graphics object before the static class_11223.method_70866
        // draws the level with field_1772.
        guiGraphics.method_71048();
        class_11223.method_70866(guiGraphics, mc.field_1772, level);
    }

}
