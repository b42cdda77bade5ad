package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.function.BiConsumer;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

/**
 * Stand-in for the game client (Mojang: Minecraft). It has no window: it reads typed commands, one
 * a line, and prints one line of what each did (see the README). It knows no loader; a loader
 * stand-in fills the hooks below.
 */
public class class_310 {
    private static class_310 instance;

    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_1041 window = new class_1041();
    public final class_329 gui = new class_329(this);
    public class_746 field_1724;
    public class_636 field_1761;
    public class_437 field_1755;

    /** Hooks for the loaders: the start and the end of a tick, after the HUD, the mod list's config button. */
    public Runnable tickStart = () -> { };
    public Runnable tickEnd = () -> { };
    public BiConsumer<class_332, class_9779> afterHud = (graphics, delta) -> { };
    public UnaryOperator<class_437> modConfigButton;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * Only stores the screen and sizes it; the game's setScreen also calls removed() on the screen
     * it replaces.
     */
    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) {
            screen.open(this.window.width(), this.window.method_4502());
        }
    }

    /** Runs the typed commands until {@code quit} or the end of the input. */
    public void run(BufferedReader in) throws IOException {
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("quit")) {
                return;
            }
            if (!words[0].isEmpty()) {
                try {
                    System.out.println(this.command(words));
                } catch (RuntimeException e) {
                    System.out.println("error: " + e.getMessage());
                }
            }
        }
    }

    private String command(String[] words) {
        switch (words[0]) {
            case "join":
                this.field_1761 = new class_636();
                this.field_1724 = new class_746();
                return "joined";
            case "xp":
                this.player().field_7520 = Integer.parseInt(arg(words, 1));
                return "level " + this.field_1724.field_7520;
            case "mode":
                this.player();
                this.field_1761.mode = class_1934.byName(arg(words, 1));
                return "mode " + arg(words, 1);
            case "waypoints":
                this.player().field_3944.method_70936().count = Integer.parseInt(arg(words, 1));
                return "waypoints " + arg(words, 1);
            case "ride":
                return "riding " + (this.player().riding = !this.field_1724.riding);
            case "hidegui":
                return "hidegui " + (this.field_1690.field_1842 = !this.field_1690.field_1842);
            case "press":
                class_304 key = Arrays.stream(this.field_1690.field_1839).filter(k -> k.getName().equals(arg(words, 1))).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("no key mapping " + words[1] + " in the controls list"));
                key.click();
                return "pressed " + key.getName();
            case "tick":
                this.tickStart.run();
                if (this.field_1724 != null) {
                    this.gui.tick();
                }
                this.tickEnd.run();
                return "ticked";
            case "render":
                this.player();
                class_332 graphics = new class_332();
                class_9779 delta = new class_9779();
                if (!this.field_1690.field_1842) {
                    this.gui.renderHotbarAndDecorations(graphics, delta);
                }
                this.afterHud.accept(graphics, delta);
                return "rendered";
            case "screen":
                if (this.field_1755 == null) {
                    return "screen: none";
                }
                return "screen: " + this.field_1755.title().getString() + this.field_1755.widgets.stream()
                        .map(w -> "\n[" + this.field_1755.widgets.indexOf(w) + "] " + w.method_25369().getString())
                        .collect(Collectors.joining());
            case "click":
                class_339 widget = this.widget(words);
                widget.onClick();
                return "clicked " + widget.method_25369().getString();
            case "slide":
                if (!(this.widget(words) instanceof class_357 slider)) {
                    throw new IllegalArgumentException("widget " + words[1] + " is not a slider");
                }
                slider.slide(Double.parseDouble(arg(words, 2)));
                return "slid " + slider.method_25369().getString();
            case "esc":
                this.screen().method_25419();
                return "closed";
            case "mods":
                if (this.modConfigButton == null) {
                    throw new IllegalStateException("no config screen for rpglocatorbar");
                }
                class_437 modList = new class_437(class_2561.method_43470("Mods"));
                this.method_1507(modList);
                this.method_1507(this.modConfigButton.apply(modList));
                return "opened " + this.screen().title().getString();
            default:
                throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }

    private static String arg(String[] words, int index) {
        if (index >= words.length) {
            throw new IllegalArgumentException(words[0] + " needs " + index + " argument(s)");
        }
        return words[index];
    }

    private class_746 player() {
        if (this.field_1724 == null) {
            throw new IllegalStateException("no world: join first");
        }
        return this.field_1724;
    }

    private class_437 screen() {
        if (this.field_1755 == null) {
            throw new IllegalStateException("no screen is open");
        }
        return this.field_1755;
    }

    private class_339 widget(String[] words) {
        int index = Integer.parseInt(arg(words, 1));
        if (index < 0 || index >= this.screen().widgets.size()) {
            throw new IllegalArgumentException("no widget " + index);
        }
        return this.field_1755.widgets.get(index);
    }
}
