package net.neoforged.fml.loading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Stand-in for FML's client launcher. It reads {@code META-INF/neoforge.mods.toml} from the class
 * path, puts a container for its mod into the mod list, constructs the class of the mod's jar that
 * carries {@code @Mod} with its id, posts the tick and HUD events, answers the mod list's config
 * button with the container's config screen factory, and reads the typed commands.
 */
public final class NeoForgeClientLauncher {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";

    private NeoForgeClientLauncher() {
    }

    public static void main(String[] args) throws Exception {
        // The bus logs through log4j's API; with no log4j backend here, its simple logger is chosen quietly.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        URL toml = NeoForgeClientLauncher.class.getClassLoader().getResource(MODS_TOML);
        if (toml == null) {
            throw new IOException(MODS_TOML + " is not on the class path");
        }
        Matcher modId = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        if (!modId.find()) {
            throw new IOException(MODS_TOML + " names no modId");
        }
        ModContainer container = new ModContainer(modId.group(1));
        ModList.get().add(container);

        Minecraft client = new Minecraft();
        client.tickStart = () -> NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        client.afterHud = (guiGraphics, partialTick) -> NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(guiGraphics, partialTick));
        modClass(toml.toURI(), container.getModId()).getConstructor().newInstance();
        container.getCustomExtension(IConfigScreenFactory.class)
                .ifPresent(factory -> client.modConfigButton = modList -> factory.createScreen(container, modList));
        client.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    /** Finds the class annotated {@code @Mod(modId)} for the client in the jar or folder that holds the mods.toml. */
    private static Class<?> modClass(URI toml, String modId) throws IOException, ClassNotFoundException {
        if (toml.getScheme().equals("jar")) {
            FileSystems.newFileSystem(toml, Map.of());
        }
        Path root = Path.of(toml).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                Mod mod = Class.forName(name, false, NeoForgeClientLauncher.class.getClassLoader()).getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId) && Arrays.asList(mod.dist()).contains(Dist.CLIENT)) {
                    return Class.forName(name);
                }
            }
        }
        throw new ClassNotFoundException("no class annotated @Mod(\"" + modId + "\") beside " + MODS_TOML);
    }
}
