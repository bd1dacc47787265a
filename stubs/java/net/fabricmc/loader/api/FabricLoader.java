// Stand-in for Fabric Loader: the config directory, and the start's part in the game's class loader.
package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public final class FabricLoader {
    private static FabricLoader instance;
    private final Path gameDir;

    private FabricLoader(Path gameDir) {
        this.gameDir = gameDir;
    }

    public static FabricLoader getInstance() {
        return instance;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public static void launch(Path gameDir, List<JsonObject> mods, boolean datagen) throws Exception {
        instance = new FabricLoader(gameDir);
        Component.loadLanguage("minecraft");
        for (JsonObject mod : mods) {
            Component.loadLanguage(mod.get("id").getAsString());
        }
        if (datagen) {
            FabricDataGenerator generator = new FabricDataGenerator();
            for (DataGeneratorEntrypoint entrypoint : entrypoints(mods, "fabric-datagen", DataGeneratorEntrypoint.class)) {
                entrypoint.onInitializeDataGenerator(generator);
            }
            int providers = generator.packs.stream().mapToInt(pack -> pack.providers.size()).sum();
            System.out.println("[datagen] packs: " + generator.packs.size() + ", providers: " + providers);
            return;
        }
        entrypoints(mods, "main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        entrypoints(mods, "client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        new Minecraft().run(new BufferedReader(new InputStreamReader(System.in)));
    }

    private static <T> List<T> entrypoints(List<JsonObject> mods, String key, Class<T> type) throws ReflectiveOperationException {
        List<T> result = new ArrayList<>();
        for (JsonObject mod : mods) {
            // A mod without an entrypoints object fails here; Fabric Loader treats that field as
            // optional.
            JsonArray names = mod.getAsJsonObject("entrypoints").getAsJsonArray(key);
            for (JsonElement name : names == null ? new JsonArray() : names) {
                // Only plain class names with a no-argument constructor work, unlike Fabric
                // Loader, whose default adapter also takes Class::member references.
                result.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            }
        }
        return result;
    }
}
