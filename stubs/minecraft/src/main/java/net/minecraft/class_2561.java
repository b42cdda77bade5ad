package net.minecraft;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.Gson;

/**
 * Stand-in for a text (Mojang: Component): a literal, or a key resolved from every
 * {@code assets/<namespace>/lang/en_us.json} on the class path, with its arguments formatted in.
 * An unknown key shows as the key.
 */
public final class class_2561 {
    private static Map<String, String> language;

    private final String text;
    private final boolean translatable;
    private final Object[] args;

    private class_2561(String text, boolean translatable, Object[] args) {
        this.text = text;
        this.translatable = translatable;
        this.args = args;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, false, new Object[0]);
    }

    public static class_2561 method_43473() {
        return method_43470("");
    }

    public static class_2561 method_43471(String key) {
        return method_43469(key);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, true, args);
    }

    public String getString() {
        if (!this.translatable) {
            return this.text;
        }
        // Keys resolve only against the en_us files on the class path, whatever the language; the
        // game looks them up in the selected language.
        String pattern = language().get(this.text);
        if (pattern == null) {
            return this.text;
        }
        Object[] values = new Object[this.args.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = this.args[i] instanceof class_2561 text ? text.getString() : this.args[i];
        }
        return String.format(pattern, values);
    }

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                for (URL url : Collections.list(class_2561.class.getClassLoader().getResources("assets"))) {
                    URI uri = url.toURI();
                    if (uri.getScheme().equals("jar")) {
                        try {
                            FileSystems.newFileSystem(uri, Map.of());
                        } catch (FileSystemAlreadyExistsException alreadyOpen) {
                            // The jar is open already; Path.of below finds it.
                        }
                    }
                    try (Stream<Path> namespaces = Files.list(Path.of(uri))) {
                        for (Path file : (Iterable<Path>) namespaces.map(ns -> ns.resolve("lang/en_us.json"))::iterator) {
                            if (Files.exists(file)) {
                                language.putAll(new Gson().fromJson(Files.readString(file), Map.class));
                            }
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException("cannot read the lang files", e);
            }
        }
        return language;
    }
}
