package net.fabricmc.loader.impl;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;

/**
 * Stand-in for the part of Fabric Loader that runs inside the game's class loader: creates the
 * client, runs the {@code main} then the {@code client} entry points, fires END_CLIENT_TICK at the
 * end of each tick, answers the mod list's config button with the {@code modmenu} entry point, and
 * reads the typed commands.
 */
public final class ModStarter {
    private ModStarter() {
    }

    public static void start(Map<String, List<String>> entrypoints) throws Exception {
        class_310 client = new class_310();
        for (String name : entrypoints.getOrDefault("main", List.of())) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (String name : entrypoints.getOrDefault("client", List.of())) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        client.tickEnd = () -> ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(client));
        for (String name : entrypoints.getOrDefault("modmenu", List.of())) {
            client.modConfigButton = ((ModMenuApi) create(name)).getModConfigScreenFactory()::create;
        }
        client.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getConstructor().newInstance();
    }
}
