/*
 * Settings screen that ModMenuCompat and the config key in this package open, editing the shared
 * LocatorConfig in place. It stacks an offset slider, four on/off toggles, a reset button and a
 * done button down the centre. The toggles write straight into the live config, while the slider
 * holds its own value until method_25419 copies it in, saves and hands control back to the parent
 * screen. Reset copies the values of a new LocatorConfig into the live object and then updates
 * every widget to match.
 */
package yeah.im.liam.rpglocatorbar.fabric.client;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5676;

import yeah.im.liam.rpglocatorbar.config.LocatorConfig;
import yeah.im.liam.rpglocatorbar.config.LocatorConfigManager;

public final class LocatorConfigScreen extends class_437 {
    /**
     * The offset range is -7..220, 227 pixels wide; stored offsets outside it are clamped once the
     * slider is built and are saved clamped.
     */
    private static final int MIN_OFFSET_PX = -7;
    private static final int MAX_OFFSET_PX = 220;

    /**
     * The screen restored when this one closes; ModMenuCompat and the key handler each supply
     * their own.
     */
    private final class_437 parent;
    /**
     * Kept as fields because the reset callback updates the widgets after they have been added.
     */
    private LocatorOffsetSlider offsetSlider;
    private class_5676<Boolean> xpToggle;
    private class_5676<Boolean> hideXpCreativeToggle;
    private class_5676<Boolean> locatorDuringXpToggle;
    private class_5676<Boolean> locatorAlwaysOnToggle;

    public LocatorConfigScreen(class_437 parent) {
        super(class_2561.method_43471("rpglocatorbar.config.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        LocatorConfig cfg = LocatorConfigManager.get();
        int cx = this.field_22789 / 2;
        // First row: field_22790 / 4 - 24 with a floor of 20, so 300 gives 51 and 100 gives 20.
        int y = Math.max(20, this.field_22790 / 4 - 24);

        // Rows are 200 wide and start at cx - 100, centring them on cx.
        this.offsetSlider = new LocatorOffsetSlider(cx - 100, y, 200, 20, cfg.locatorYOffset);
        this.method_37063(this.offsetSlider);
        y += 26;

        // Flipping the toggle changes the shared config object immediately; disk is touched only
        // by the save in method_25419.
        this.xpToggle = class_5676.method_32614(cfg.renderExperienceOverlay)
                .method_32617(cx - 100, y, 200, 20, class_2561.method_43471("rpglocatorbar.config.render_xp_overlay"),
                        (b, v) -> cfg.renderExperienceOverlay = v);
        this.method_37063(this.xpToggle);
        y += 24;

        this.hideXpCreativeToggle = class_5676.method_32614(cfg.hideXpInCreative)
                .method_32617(cx - 100, y, 200, 20, class_2561.method_43471("rpglocatorbar.config.hide_xp_creative"),
                        (b, v) -> cfg.hideXpInCreative = v);
        this.method_37063(this.hideXpCreativeToggle);
        y += 24;

        this.locatorDuringXpToggle = class_5676.method_32614(cfg.keepLocatorVisibleDuringXpGain)
                .method_32617(cx - 100, y, 200, 20, class_2561.method_43471("rpglocatorbar.config.keep_locator_during_xp"),
                        (b, v) -> cfg.keepLocatorVisibleDuringXpGain = v);
        this.method_37063(this.locatorDuringXpToggle);
        y += 24;

        this.locatorAlwaysOnToggle = class_5676.method_32614(cfg.alwaysShowLocator)
                .method_32617(cx - 100, y, 200, 20, class_2561.method_43471("rpglocatorbar.config.always_show_locator"),
                        (b, v) -> cfg.alwaysShowLocator = v);
        this.method_37063(this.locatorAlwaysOnToggle);
        y += 24;

        this.method_37063(class_4185.method_46430(class_2561.method_43471("rpglocatorbar.config.default_settings"), b -> {
                    // Used only to read initializer values: false for alwaysShowLocator, true for
                    // the other three flags, and 0 for the offset.
                    LocatorConfig def = new LocatorConfig();
                    LocatorConfig live = LocatorConfigManager.get();
                    live.locatorYOffset = def.locatorYOffset;
                    live.renderExperienceOverlay = def.renderExperienceOverlay;
                    live.hideXpInCreative = def.hideXpInCreative;
                    live.keepLocatorVisibleDuringXpGain = def.keepLocatorVisibleDuringXpGain;
                    live.alwaysShowLocator = def.alwaysShowLocator;
                    // The live fields change first and the widgets follow, so the screen shows
                    // what is now in memory; nothing is saved yet.
                    this.offsetSlider.setOffset(live.locatorYOffset);
                    this.xpToggle.method_32605(live.renderExperienceOverlay);
                    this.hideXpCreativeToggle.method_32605(live.hideXpInCreative);
                    this.locatorDuringXpToggle.method_32605(live.keepLocatorVisibleDuringXpGain);
                    this.locatorAlwaysOnToggle.method_32605(live.alwaysShowLocator);
                })
                .method_46433(cx - 100, y)
                .method_46437(200, 20)
                .method_46431());
        // A 30-pixel step leaves a wider gap before the Done button, which is 100 wide and
        // centred.
        y += 30;

        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), b -> this.method_25419())
                .method_46433(cx - 50, y)
                .method_46437(100, 20)
                .method_46431());
    }

    @Override
    public void method_25419() {
        LocatorConfig cfg = LocatorConfigManager.get();
        // Copying the slider value has to come before save, or the file would keep the previous
        // offset.
        cfg.locatorYOffset = this.offsetSlider.getOffset();
        LocatorConfigManager.save();
        class_310 client = class_310.method_1551();
        // When method_1551 returns null the config is still saved, only the screen switch is
        // skipped.
        if (client != null) {
            client.method_1507(this.parent);
        }
    }

    /**
     * Slider for the locator offset; the slider position is rounded to whole pixels.
     */
    private static final class LocatorOffsetSlider extends class_357 {
        /**
         * Whole-pixel value that getOffset hands to method_25419; kept in step with field_22753.
         */
        private int offset;

        LocatorOffsetSlider(int x, int y, int width, int height, int initialOffset) {
            super(x, y, width, height, class_2561.method_43473(), 0.0);
            this.offset = class_3532.method_15340(initialOffset, MIN_OFFSET_PX, MAX_OFFSET_PX);
            // Maps the offset to a 0..1 position: -7 gives 0.0, 0 gives about 0.031, and 220 gives
            // 1.0.
            this.field_22753 = (this.offset - MIN_OFFSET_PX) / (double) (MAX_OFFSET_PX - MIN_OFFSET_PX);
            // Fills in the label so the value is visible before any drag.
            this.method_25346();
        }

        int getOffset() {
            return this.offset;
        }

        void setOffset(int next) {
            // Clamps like the constructor, so the reset button can pass any value and the slider
            // stays in range.
            this.offset = class_3532.method_15340(next, MIN_OFFSET_PX, MAX_OFFSET_PX);
            this.field_22753 = (this.offset - MIN_OFFSET_PX) / (double) (MAX_OFFSET_PX - MIN_OFFSET_PX);
            this.method_25346();
        }

        @Override
        protected void method_25346() {
            // Shows the current offset through the offset translation key.
            this.method_25355(class_2561.method_43469("rpglocatorbar.config.offset", this.offset));
        }

        @Override
        protected void method_25344() {
            double span = MAX_OFFSET_PX - MIN_OFFSET_PX;
            // For field_22753 = 0.25: -7 + 56.75 = 49.75, which rounds to 50; the clamp holds the
            // result inside -7..220.
            this.offset = class_3532.method_15340((int) Math.round(MIN_OFFSET_PX + this.field_22753 * span), MIN_OFFSET_PX, MAX_OFFSET_PX);
        }
    }
}
