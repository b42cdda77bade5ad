/*
 * Keeps one process-wide LocatorConfig that is read from and written to rpglocatorbar.json as
 * indented JSON through Gson. init fixes the file path inside the given directory and loads at
 * once, get loads lazily if nothing has been loaded yet, and save writes the current object back.
 * Until init runs, the path is null, so get hands out defaults that live only in memory and save
 * writes nothing. Read or parse failures fall back to a fresh default object, and write failures
 * are dropped silently. The public methods are synchronized on the class.
 */
package yeah.im.liam.rpglocatorbar.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

public final class LocatorConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Null until the first load; after that it is never null, because each branch of load assigns
     * either parsed data or defaults.
     */
    private static LocatorConfig config;
    private static Path configPath;

    private LocatorConfigManager() {
    }

    public static synchronized void init(Path configDir) {
        // Calling init again reloads into a new object, so edits held on an object returned by an
        // earlier get are no longer the saved ones.
        configPath = configDir.resolve("rpglocatorbar.json");
        load();
    }

    public static synchronized LocatorConfig get() {
        if (config == null) {
            load();
        }
        return config;
    }

    public static synchronized void save() {
        if (configPath == null) {
            return;
        }
        try {
            Files.createDirectories(configPath.getParent());
            try (Writer w = Files.newBufferedWriter(configPath)) {
                // Goes through get so that a save before any load first reads the file rather than
                // serialising null.
                GSON.toJson(get(), w);
            }
        } catch (IOException ignored) {
        }
    }

    private static void load() {
        LocatorConfig defaults = new LocatorConfig();
        if (configPath == null) {
            config = defaults;
            return;
        }
        if (Files.exists(configPath)) {
            try (Reader r = Files.newBufferedReader(configPath)) {
                LocatorConfig loaded = GSON.fromJson(r, LocatorConfig.class);
                // Gson yields null for an empty file, hence the fallback; keys missing from the
                // JSON keep LocatorConfig's field initializers, since Gson uses its no-argument
                // constructor.
                config = loaded != null ? loaded : defaults;
            } catch (IOException | JsonParseException ignored) {
                // A malformed file stays on disk unchanged until the next save overwrites it with
                // the defaults now in memory.
                config = defaults;
            }
        } else {
            config = defaults;
        }
    }
}
