/*
 * Holds the map from button keys to colors and saves it as a pretty-printed JSON object of key to
 * hex string in beautifulbuttons.json in the Fabric config directory. load sets the path and fills
 * the map, and the client entrypoint calls it at startup. setColor and removeColor change the map
 * and rewrite the whole file each time.
 */
package com.galraria.beautifulbuttons.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ButtonColorStorage {
    private static final Logger LOGGER = LoggerFactory.getLogger("BeautifulButtons");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Type MAP_TYPE = new TypeToken<Map<String, String>>() {
    }.getType();

    /**
     * Keys are ButtonTarget.stableId() or id() strings; values are colors as returned by
     * ButtonColors.parseHex.
     */
    private static final Map<String, Integer> colors = new HashMap<>();
    private static Path configPath;

    private ButtonColorStorage() {
    }

    public static void load() {
        configPath = FabricLoader.getInstance().getConfigDir().resolve("beautifulbuttons.json");
        colors.clear();
        // A missing file is created at once, holding an empty object because the map was just
        // cleared.
        if (!Files.exists(configPath)) {
            save();
            return;
        }

        try (Reader reader = Files.newBufferedReader(configPath)) {
            Map<String, String> raw = GSON.fromJson(reader, MAP_TYPE);
            // Gson returns null for an empty file, which leaves the map empty.
            if (raw == null) {
                return;
            }
            // Entries whose hex value does not parse are dropped and disappear from the file at
            // the next save.
            raw.forEach((id, hex) -> {
                Integer color = ButtonColors.parseHex(hex);
                if (color != null) {
                    colors.put(normalizeKey(id), color);
                }
            });
        } catch (IOException | JsonParseException exception) {
            LOGGER.error("Failed to load BeautifulButtons config", exception);
        }
    }

    public static void save() {
        // Resolves the path here too, so save works even if it runs before load.
        if (configPath == null) {
            configPath = FabricLoader.getInstance().getConfigDir().resolve("beautifulbuttons.json");
        }

        Map<String, String> raw = new HashMap<>();
        colors.forEach((id, color) -> raw.put(id, ButtonColors.toHex(color)));

        try {
            // Creates the config directory if it does not exist yet, before the file is written.
            Files.createDirectories(configPath.getParent());
            try (Writer writer = Files.newBufferedWriter(configPath)) {
                GSON.toJson(raw, writer);
            }
        } catch (IOException exception) {
            LOGGER.error("Failed to save BeautifulButtons config", exception);
        }
    }

    public static Integer getColor(ButtonTarget target) {
        // The position-free key wins, and the exact-position key is the fallback.
        Integer color = colors.get(target.stableId());
        if (color != null) {
            return color;
        }
        return colors.get(target.id());
    }

    public static void setColor(ButtonTarget target, int color) {
        colors.put(target.stableId(), color);
        save();
    }

    public static void removeColor(ButtonTarget target) {
        colors.remove(target.stableId());
        colors.remove(target.id());
        save();
    }

    // Six-part keys carry the x/y position; reduce them to the position-free stable form.
    private static String normalizeKey(String id) {
        // Example: "S|Done|200|20|10|40" becomes "S|Done|200|20". Limit -1 keeps empty fields in
        // the count. A label that contains "|" changes the count, and such a key is kept
        // unchanged.
        String[] parts = id.split("\\|", -1);
        if (parts.length == 6) {
            return parts[0] + "|" + parts[1] + "|" + parts[2] + "|" + parts[3];
        }
        return id;
    }
}
