package net.neoforged.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

/** Stand-in for FML's mod container: a mod's id and the extension points it registered. */
public final class ModContainer {
    private final String modId;
    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    /**
     * Takes only an id; NeoForge's abstract container is built from the mod's info.
     */
    public ModContainer(String modId) {
        this.modId = modId;
    }

    public String getModId() {
        return this.modId;
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<? extends T> extension) {
        this.extensionPoints.put(point, extension);
    }

    public <T> Optional<T> getCustomExtension(Class<T> point) {
        return Optional.ofNullable(this.extensionPoints.get(point)).map(extension -> point.cast(extension.get()));
    }
}
