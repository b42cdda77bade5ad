package yeah.im.liam.rpglocatorbar.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LocatorConfigManagerTest {
    @TempDir
    Path dir;

    @Test
    void savesAndReadsBackWhatWasSet() {
        LocatorConfigManager.init(this.dir);
        LocatorConfig config = LocatorConfigManager.get();
        config.locatorYOffset = 42;
        config.alwaysShowLocator = true;
        config.hideXpInCreative = false;
        LocatorConfigManager.save();
        assertTrue(Files.exists(this.dir.resolve("rpglocatorbar.json")));

        LocatorConfigManager.init(this.dir);
        LocatorConfig read = LocatorConfigManager.get();
        assertEquals(42, read.locatorYOffset);
        assertTrue(read.alwaysShowLocator);
        assertEquals(false, read.hideXpInCreative);
    }

    @Test
    void missingEmptyPartialOrMalformedFilesKeepTheDefaults() throws IOException {
        LocatorConfigManager.init(this.dir);
        assertDefaults(LocatorConfigManager.get(), 0);

        Files.writeString(this.dir.resolve("rpglocatorbar.json"), "");
        LocatorConfigManager.init(this.dir);
        assertDefaults(LocatorConfigManager.get(), 0);

        Files.writeString(this.dir.resolve("rpglocatorbar.json"), "{\"locatorYOffset\": 30}");
        LocatorConfigManager.init(this.dir);
        assertDefaults(LocatorConfigManager.get(), 30);

        Files.writeString(this.dir.resolve("rpglocatorbar.json"), "{\"locatorYOffset\": ");
        LocatorConfigManager.init(this.dir);
        assertDefaults(LocatorConfigManager.get(), 0);
    }

    private static void assertDefaults(LocatorConfig config, int offset) {
        assertEquals(offset, config.locatorYOffset);
        assertEquals(LocatorConfig.DEFAULT_RENDER_XP_OVERLAY, config.renderExperienceOverlay);
        assertEquals(LocatorConfig.DEFAULT_HIDE_XP_IN_CREATIVE, config.hideXpInCreative);
        assertEquals(LocatorConfig.DEFAULT_KEEP_LOCATOR_DURING_XP, config.keepLocatorVisibleDuringXpGain);
        assertEquals(LocatorConfig.DEFAULT_ALWAYS_SHOW_LOCATOR, config.alwaysShowLocator);
    }
}
