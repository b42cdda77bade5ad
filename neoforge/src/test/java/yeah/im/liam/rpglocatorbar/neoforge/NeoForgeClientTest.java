package yeah.im.liam.rpglocatorbar.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the NeoForge client with the mod, as the README does, and checks what it prints. */
class NeoForgeClientTest {
    private static final String KEY = "press key.rpglocatorbar.config_menu";
    private static final List<String> XP_BAR = List.of("experience bar background top=211", "experience bar top=211");
    private static final List<String> LOCATOR = List.of("locator bar background top=211", "locator bar top=211");

    @TempDir
    Path dir;

    /** Runs the typed commands in a fresh client, in the test's folder; returns the printed lines. */
    private List<String> run(String... commands) throws IOException, InterruptedException {
        Process client = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.neoforged.fml.loading.NeoForgeClientLauncher")
                .directory(this.dir.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        client.getOutputStream().write((String.join("\n", commands) + "\n").getBytes(StandardCharsets.UTF_8));
        client.getOutputStream().close();
        List<String> lines = new String(client.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines().toList();
        assertEquals(0, client.waitFor());
        return lines;
    }

    /**
     * Runs the commands, each printing one line, then draws a frame; returns the frame's draws: the
     * game's HUD (with no tick, no contextual bar), then what the mod draws after it.
     */
    private List<String> frame(String... commands) throws IOException, InterruptedException {
        String[] all = Arrays.copyOf(commands, commands.length + 1);
        all[commands.length] = "render";
        List<String> lines = this.run(all);
        return lines.subList(commands.length, lines.size() - 1);
    }

    private void config(String json) throws IOException {
        Files.createDirectories(this.dir.resolve("config"));
        Files.writeString(this.dir.resolve("config/rpglocatorbar.json"), json);
    }

    @Test
    void startConstructsTheModWithItsConfigListenersAndConfigScreen() throws Exception {
        this.config("{\"alwaysShowLocator\": true}");
        assertEquals(List.of("hotbar", LOCATOR.get(0), LOCATOR.get(1)), this.frame("join"));
        assertEquals(List.of("opened RPG Locator Bar"), this.run("mods"));
    }

    @Test
    void keyJoinsTheControlsOnTheFirstTickAndOpensTheConfigScreenInAWorldOnly() throws Exception {
        List<String> lines = this.run(KEY, "tick", KEY, "tick", "join", "tick", "screen",
                "mods", "esc", KEY, "tick", "screen", "esc", "screen");
        assertTrue(lines.get(0).startsWith("error: no key mapping"));
        assertEquals(List.of("pressed key.rpglocatorbar.config_menu", "ticked", "joined", "ticked", "screen: none"),
                lines.subList(2, 7));
        assertEquals("screen: RPG Locator Bar", lines.get(11));
        assertEquals("screen: Mods", lines.get(lines.size() - 1));
    }

    @Test
    void modListConfigScreenEditsAndStoresTheConfig() throws Exception {
        this.config("{\"locatorYOffset\": 300, \"alwaysShowLocator\": true}");
        List<String> lines = this.run("mods", "screen", "click 5", "click 1", "slide 0 0.25", "click 6", "screen");
        assertEquals("[0] Locator bar offset: 220 px", lines.get(2));
        assertEquals(List.of("clicked Experience bar overlay: OFF", "slid Locator bar offset: 50 px", "clicked Done",
                "screen: Mods"), lines.subList(10, 14));
        assertTrue(Files.readString(this.dir.resolve("config/rpglocatorbar.json")).replaceAll("\\s", "")
                .matches("\\{\"locatorYOffset\":50,\"renderExperienceOverlay\":false,.*\"alwaysShowLocator\":false}"));
    }

    @Test
    void xpBarAndLevelFollowTheirOwnGates() throws Exception {
        assertEquals(List.of("hotbar", "level 2", XP_BAR.get(0), XP_BAR.get(1), "stratum", "level 2"),
                this.frame("join", "xp 2"));
        assertEquals(List.of("hotbar"), this.frame("join", "xp 2", "mode creative"));
        this.config("{\"hideXpInCreative\": false}");
        assertEquals(List.of("hotbar", XP_BAR.get(0), XP_BAR.get(1)), this.frame("join", "mode creative"));
        this.config("{\"renderExperienceOverlay\": false}");
        assertEquals(List.of("hotbar", "level 2", "stratum", "level 2"), this.frame("join", "xp 2"));
    }

    @Test
    void locatorShowsWithWaypointsButYieldsToTheXpBarUnlessKept() throws Exception {
        assertEquals(List.of("hotbar", LOCATOR.get(0), LOCATOR.get(1)), this.frame("join", "waypoints 1"));
        assertEquals(List.of(XP_BAR.get(1), LOCATOR.get(0), LOCATOR.get(1), "stratum"),
                this.frame("join", "xp 2", "waypoints 1").subList(3, 7));
        this.config("{\"keepLocatorVisibleDuringXpGain\": false}");
        assertEquals(List.of(XP_BAR.get(1), "stratum"), this.frame("join", "xp 2", "waypoints 1").subList(3, 5));
    }

    @Test
    void nothingInSpectatorOrWithTheGuiHidden() throws Exception {
        this.config("{\"alwaysShowLocator\": true, \"hideXpInCreative\": false}");
        assertEquals(List.of("hotbar"), this.frame("join", "xp 2", "mode spectator"));
        assertEquals(List.of(), this.frame("join", "xp 2", "hidegui"));
    }
}
