// Stand-in host's start, for Fabric Loader's launcher: boots Mixin with the mods' configs and starts
// the game in a class loader that applies them. Usage: host.Main [gameDir]; -Dfabric-api.datagen for datagen.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Main {
    static ClassLoader gameLoader;

    public static void main(String[] args) throws Exception {
        ClassLoader parent = Main.class.getClassLoader();
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(parent.getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }

        MixinBootstrap.init();
        for (JsonObject mod : mods) {
            // Each fabric.mod.json on the class path must have a mixins array here, unlike Fabric
            // Loader, where that field is optional.
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        MixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
        gameLoader = new GameClassLoader(parent, MixinService.transformers.createTransformer());
        Thread.currentThread().setContextClassLoader(gameLoader);

        Path gameDir = Path.of(args.length > 0 ? args[0] : "").toAbsolutePath();
        gameLoader.loadClass("net.fabricmc.loader.api.FabricLoader")
                .getMethod("launch", Path.class, List.class, boolean.class)
                .invoke(null, gameDir, mods, System.getProperty("fabric-api.datagen") != null);
    }
}
