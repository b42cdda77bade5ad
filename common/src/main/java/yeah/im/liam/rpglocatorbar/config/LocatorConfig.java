package yeah.im.liam.rpglocatorbar.config;

/**
 * Mod configuration (JSON).
 */
public final class LocatorConfig {
    /**
     * The field initializers below are the defaults. A fresh instance is used for a missing file,
     * and Gson keeps these values for keys absent from the JSON.
     */
    public static final int DEFAULT_OFFSET = 7;
    public static final boolean DEFAULT_RENDER_XP_OVERLAY = true;
    public static final boolean DEFAULT_HIDE_XP_IN_CREATIVE = true;
    public static final boolean DEFAULT_KEEP_LOCATOR_DURING_XP = true;
    public static final boolean DEFAULT_ALWAYS_SHOW_LOCATOR = false;

    /**
     * Vertical offset of the locator bar in pixels.
     */
    public int locatorYOffset = 0;

    /**
     * When true, render the experience overlay.
     */
    public boolean renderExperienceOverlay = DEFAULT_RENDER_XP_OVERLAY;

    /**
     * When true, hide XP-related UI in creative.
     */
    public boolean hideXpInCreative = DEFAULT_HIDE_XP_IN_CREATIVE;

    /**
     * When true, keep the locator bar visible during XP gain.
     */
    public boolean keepLocatorVisibleDuringXpGain = DEFAULT_KEEP_LOCATOR_DURING_XP;

    /**
     * When true, keep the locator bar visible at all times.
     */
    public boolean alwaysShowLocator = DEFAULT_ALWAYS_SHOW_LOCATOR;
}
