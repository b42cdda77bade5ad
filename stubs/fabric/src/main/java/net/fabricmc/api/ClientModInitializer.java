package net.fabricmc.api;

/** Stand-in for Fabric Loader's {@code client} entry point. */
public interface ClientModInitializer {
    void onInitializeClient();
}
