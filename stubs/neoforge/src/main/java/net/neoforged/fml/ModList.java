package net.neoforged.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/** Stand-in for FML's list of loaded mods, by id. */
public final class ModList {
    private static final ModList INSTANCE = new ModList();

    private final Map<String, ModContainer> containers = new HashMap<>();

    private ModList() {
    }

    public static ModList get() {
        return INSTANCE;
    }

    /**
     * FML's list has no such method; the loader fills it.
     */
    public void add(ModContainer container) {
        this.containers.put(container.getModId(), container);
    }

    public Optional<ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(this.containers.get(modId));
    }
}
