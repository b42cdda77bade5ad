/*
 * Draws the vanilla experience bar, locator bar and experience level number after the GUI has
 * rendered, each gated separately by config and player state. onRenderGuiPost computes three flags
 * from the helper predicates, then draws the XP bar, then the locator bar over it, and finally the
 * level number. The two bar renderers are created lazily and cached in static fields for reuse
 * across frames.
 */
package yeah.im.liam.rpglocatorbar.neoforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.contextualbar.ContextualBarRenderer;
import net.minecraft.client.gui.contextualbar.ExperienceBarRenderer;
import net.minecraft.client.gui.contextualbar.LocatorBarRenderer;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

import yeah.im.liam.rpglocatorbar.config.LocatorConfig;
import yeah.im.liam.rpglocatorbar.config.LocatorConfigManager;

/**
 * Renders vanilla experience bar + locator bar overlays at GUI post, allowing independent toggles.
 */
public final class ClientHudEvents {

    /**
     * Created on first use by getXpRenderer and never reset.
     */
    private static ExperienceBarRenderer xpRenderer;
    private static LocatorBarRenderer locatorRenderer;

    private ClientHudEvents() {
    }

    public static void onRenderGuiPost(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        GuiGraphics guiGraphics = event.getGuiGraphics();
        // Returns early before a player or font exists, such as on the title screen, because the
        // predicates and the level drawing dereference both.
        if (mc == null || guiGraphics == null || mc.player == null || mc.font == null) {
            return;
        }

        LocatorConfig config = LocatorConfigManager.get();

        boolean renderXpBar = config.renderExperienceOverlay && canRenderXpBar(mc, config);
        boolean renderLevel = canRenderXpLevel(mc, config);
        // The locator decision receives the XP bar result, so with keepLocatorVisibleDuringXpGain
        // off the locator is hidden whenever the XP bar draws.
        boolean renderLocator = shouldRenderLocator(mc, config, renderXpBar, renderXpBar);

        if (renderXpBar) {
            ExperienceBarRenderer renderer = getXpRenderer(mc);
            renderer.renderBackground(guiGraphics, event.getPartialTick());
            renderer.render(guiGraphics, event.getPartialTick());
        }

        if (renderLocator) {
            LocatorBarRenderer renderer = getLocatorRenderer(mc);
            renderer.renderBackground(guiGraphics, event.getPartialTick());
            renderer.render(guiGraphics, event.getPartialTick());
        }

        // Drawn last on a fresh stratum so the number layers above both bars.
        if (renderLevel) {
            guiGraphics.nextStratum();
            ContextualBarRenderer.renderExperienceLevel(guiGraphics, mc.font, mc.player.experienceLevel);
        }
    }

    private static ExperienceBarRenderer getXpRenderer(Minecraft mc) {
        if (xpRenderer == null) {
            xpRenderer = new ExperienceBarRenderer(mc);
        }
        return xpRenderer;
    }

    private static LocatorBarRenderer getLocatorRenderer(Minecraft mc) {
        if (locatorRenderer == null) {
            locatorRenderer = new LocatorBarRenderer(mc);
        }
        return locatorRenderer;
    }

    /**
     * In creative only hideXpInCreative decides, regardless of level; otherwise the game mode must
     * report experience and the level must be above zero, so survival at level 0 gives false.
     */
    private static boolean canRenderXpBar(Minecraft mc, LocatorConfig config) {
        if (mc.options != null && mc.options.hideGui) {
            return false;
        }
        if (mc.player.isSpectator()) {
            return false;
        }

        boolean inCreative = mc.gameMode != null && mc.gameMode.getPlayerMode() == GameType.CREATIVE;
        int level = mc.player.experienceLevel;
        boolean hasXp = mc.gameMode != null && mc.gameMode.hasExperience();

        if (inCreative) {
            return !config.hideXpInCreative;
        }
        return hasXp && level > 0;
    }

    /**
     * Unlike canRenderXpBar this skips the hasExperience check, so the number shows whenever the
     * level is positive and creative hiding does not apply.
     */
    private static boolean canRenderXpLevel(Minecraft mc, LocatorConfig config) {
        if (mc.options != null && mc.options.hideGui) {
            return false;
        }
        if (mc.player.isSpectator()) {
            return false;
        }

        boolean inCreative = mc.gameMode != null && mc.gameMode.getPlayerMode() == GameType.CREATIVE;
        if (inCreative && config.hideXpInCreative) {
            return false;
        }
        int level = mc.player.experienceLevel;
        return level > 0;
    }

    private static boolean shouldRenderLocator(Minecraft mc, LocatorConfig config, boolean xpActive, boolean renderXpBar) {
        if (mc.options != null && mc.options.hideGui) {
            return false;
        }
        if (mc.player == null || mc.player.isSpectator()) {
            return false;
        }

        if (renderXpBar && !config.keepLocatorVisibleDuringXpGain) {
            return false;
        }

        // Shows the locator when the waypoint manager has any waypoints, otherwise falls back to
        // alwaysShowLocator; any exception or error from the lookup hides it for that frame.
        try {
            boolean hasTargets = mc.player.connection != null && mc.player.connection.getWaypointManager().hasWaypoints();
            if (hasTargets) {
                return true;
            }

            return config.alwaysShowLocator;
        } catch (Throwable ignored) {
            return false;
        }
    }
}
