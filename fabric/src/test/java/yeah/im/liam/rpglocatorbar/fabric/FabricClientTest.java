package yeah.im.liam.rpglocatorbar.fabric;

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

/** Starts the Fabric client with the mod, as the README does, and checks what it prints. */
class FabricClientTest {
    @TempDir
    Path dir;

    /** Runs the typed commands in a fresh client, in the test's folder; returns the printed lines. */
    private List<String> run(String... commands) throws IOException, InterruptedException {
        Process client = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.FabricClientLauncher")
                .directory(this.dir.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        client.getOutputStream().write((String.join("\n", commands) + "\n").getBytes(StandardCharsets.UTF_8));
        client.getOutputStream().close();
        List<String> lines = new String(client.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines().toList();
        assertEquals(0, client.waitFor());
        return lines;
    }

    /** Runs the commands, each printing one line, then draws a frame; returns the frame's draws. */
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

    private String savedConfig() throws IOException {
        return Files.readString(this.dir.resolve("config/rpglocatorbar.json")).replaceAll("\\s", "");
    }

    @Test
    void startReadsTheConfigUnderTheWorkingFolder() throws Exception {
        this.config("{\"locatorYOffset\": 20}");
        assertEquals(List.of("hotbar", "locator bar background top=27", "locator bar top=27"),
                this.frame("join", "waypoints 1", "tick"));
    }

    @Test
    void keyOpensTheConfigScreenOverTheOpenScreenInAWorldOnly() throws Exception {
        List<String> lines = this.run("press key.rpglocatorbar.config_menu", "tick", "join", "tick", "screen",
                "mods", "esc", "press key.rpglocatorbar.config_menu", "tick", "screen", "esc", "screen");
        assertEquals("screen: none", lines.get(4));
        assertEquals("screen: RPG Locator Bar", lines.get(9));
        assertEquals("screen: Mods", lines.get(lines.size() - 1));
    }

    @Test
    void modMenuOpensTheConfigScreenOverTheModList() throws Exception {
        assertEquals(List.of("opened RPG Locator Bar", "closed", "screen: Mods"), this.run("mods", "esc", "screen"));
    }

    @Test
    void configScreenClampsTheSliderWritesTogglesThroughAndStoresTheOffsetOnClose() throws Exception {
        this.config("{\"locatorYOffset\": 300}");
        List<String> lines = this.run("mods", "screen", "click 1", "slide 0 0.5", "esc", "screen");
        assertEquals("[0] Locator bar offset: 220 px", lines.get(2));
        assertEquals(List.of("clicked Experience bar overlay: OFF", "slid Locator bar offset: 107 px", "closed", "screen: Mods"),
                lines.subList(9, 13));
        assertTrue(this.savedConfig().contains("\"locatorYOffset\":107,\"renderExperienceOverlay\":false"));
    }

    @Test
    void defaultSettingsResetTheConfigAndEveryWidget() throws Exception {
        this.config("{\"locatorYOffset\": 50, \"renderExperienceOverlay\": false, \"alwaysShowLocator\": true}");
        List<String> lines = this.run("mods", "click 5", "screen", "click 6", "screen");
        assertEquals(List.of("[0] Locator bar offset: 0 px", "[1] Experience bar overlay: ON",
                "[2] Hide experience in creative: ON", "[3] Keep locator during XP gain: ON",
                "[4] Always show locator: OFF"), lines.subList(3, 8));
        assertEquals("screen: Mods", lines.get(lines.size() - 1));
        assertTrue(this.savedConfig().matches("\\{\"locatorYOffset\":0,\"renderExperienceOverlay\":true,.*\"alwaysShowLocator\":false}"));
    }

    @Test
    void locatorOffsetIsHeldOnScreenAndOtherBarsKeepTheirTop() throws Exception {
        this.config("{\"locatorYOffset\": 300}");
        assertEquals(List.of("hotbar", "locator bar background top=211", "locator bar top=211"),
                this.frame("join", "waypoints 1", "tick"));
        this.config("{\"locatorYOffset\": -10}");
        assertEquals(List.of("hotbar", "locator bar background top=0", "locator bar top=0"),
                this.frame("join", "waypoints 1", "tick"));
        assertEquals(List.of("hotbar", "jump bar background top=211", "jump bar top=211"),
                this.frame("join", "ride", "tick"));
    }

    @Test
    void withTheLocatorActiveTheXpBarDrawsBeneathIt() throws Exception {
        assertEquals(List.of("hotbar", "locator bar background top=7", "experience bar background top=211",
                "experience bar top=211", "locator bar top=7", "stratum", "level 2"),
                this.frame("join", "xp 2", "waypoints 1", "tick", "tick"));
        this.config("{\"renderExperienceOverlay\": false}");
        assertEquals(List.of("hotbar", "locator bar background top=7", "locator bar top=7", "stratum", "level 2"),
                this.frame("join", "xp 2", "waypoints 1", "tick", "tick"));
    }

    @Test
    void withXpActiveTheLocatorDrawsOverItOnlyWhenAFlagIsSetAndThereIsSomethingToShow() throws Exception {
        List<String> xp = List.of("hotbar", "experience bar background top=211", "experience bar top=211");
        List<String> frame = this.frame("join", "xp 2", "waypoints 1", "tick");
        assertEquals(xp, frame.subList(0, 3));
        assertEquals(List.of("locator bar background top=7", "locator bar top=7"), frame.subList(3, 5));
        this.config("{\"keepLocatorVisibleDuringXpGain\": false}");
        assertEquals(List.of("stratum", "level 2"), this.frame("join", "xp 2", "waypoints 1", "tick").subList(3, 5));
        this.config("{\"keepLocatorVisibleDuringXpGain\": false, \"alwaysShowLocator\": true}");
        assertEquals("locator bar top=7", this.frame("join", "xp 2", "tick").get(4));
        this.config("{}");
        assertEquals(List.of("stratum", "level 2"), this.frame("join", "xp 2", "tick").subList(3, 5));
    }

    @Test
    void withTheJumpBarActiveTheXpBarThenTheLocatorDrawAfterIt() throws Exception {
        assertEquals(List.of("hotbar", "jump bar background top=211", "jump bar top=211",
                "experience bar background top=211", "experience bar top=211",
                "locator bar background top=7", "locator bar top=7", "stratum", "level 2"),
                this.frame("join", "xp 2", "waypoints 1", "ride", "tick"));
    }

    @Test
    void withNoBarNothingDraws() throws Exception {
        this.config("{\"alwaysShowLocator\": true}");
        assertEquals(List.of("hotbar"), this.frame("join", "mode creative", "tick"));
    }

    @Test
    void levelIsDrawnOnceAtTheEndAndInCreativeTheXpBarOnceUnlessHidden() throws Exception {
        this.config("{\"hideXpInCreative\": false}");
        assertEquals(List.of("hotbar", "experience bar background top=211", "experience bar top=211", "stratum", "level 3"),
                this.frame("join", "xp 3", "mode creative", "tick", "tick"));
        assertEquals(List.of("hotbar", "locator bar background top=7", "experience bar background top=211",
                "experience bar top=211", "locator bar top=7", "stratum", "level 3"),
                this.frame("join", "xp 3", "mode creative", "waypoints 1", "tick", "tick"));
        this.config("{}");
        assertEquals(List.of("hotbar", "experience bar background top=211", "experience bar top=211"),
                this.frame("join", "xp 3", "mode creative", "tick"));
        assertTrue(this.frame("join", "xp 3", "mode spectator", "tick").stream().noneMatch(line -> line.startsWith("level")));
        assertTrue(this.frame("join", "tick").stream().noneMatch(line -> line.startsWith("level")));
    }
}
