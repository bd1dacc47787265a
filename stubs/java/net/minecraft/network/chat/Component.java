// Stand-in for the game's text: a literal or a key resolved through assets/*/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    private final boolean translate;
    private final Object[] args;
    private final Integer color;

    private Component(String text, boolean translate, Object[] args, Integer color) {
        this.text = text;
        this.translate = translate;
        this.args = args;
        this.color = color;
    }

    public static void loadLanguage(String namespace) throws IOException {
        try (InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                        .forEach(entry -> LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
            }
        }
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, true, args, null);
    }

    public static Component literal(String text) {
        return new Component(text, false, new Object[0], null);
    }

    public static Component empty() {
        return literal("");
    }

    public String getString() {
        if (!translate) {
            return text;
        }
        Object[] strings = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();
        // String.format also accepts specifiers that the game rejects, since the game's text takes
        // only %s, %1$s and %%.
        return String.format(LANGUAGE.getOrDefault(text, text), strings);
    }

    public Component copy() {
        return new Component(text, translate, args, color);
    }

    /**
     * Returns a new component and leaves this one unchanged, whereas the game's withColor recolors
     * the same mutable component.
     */
    public Component withColor(int color) {
        return new Component(text, translate, args, color);
    }

    public Integer getColor() {
        return color;
    }
}
