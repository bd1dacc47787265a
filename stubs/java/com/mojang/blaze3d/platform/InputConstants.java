// Stand-in for the game's input constants, with the key names of the host's commands.
package com.mojang.blaze3d.platform;

import java.util.LinkedHashMap;
import java.util.Map;

import org.lwjgl.glfw.GLFW;

public final class InputConstants {
    public static final int KEY_F10 = GLFW.GLFW_KEY_F10;

    /**
     * Only ESCAPE, ENTER, BACKSPACE and F1–F12 are known; the game names every key. Others throw
     * here.
     */
    private static final Map<String, Integer> KEYS = new LinkedHashMap<>();

    static {
        KEYS.put("ESCAPE", GLFW.GLFW_KEY_ESCAPE);
        KEYS.put("ENTER", GLFW.GLFW_KEY_ENTER);
        KEYS.put("BACKSPACE", GLFW.GLFW_KEY_BACKSPACE);
        for (int number = 1; number <= 12; number++) {
            KEYS.put("F" + number, GLFW.GLFW_KEY_F1 + number - 1);
        }
    }

    public enum Type {
        KEYSYM
    }

    public static int getKey(String name) {
        return KEYS.get(name);
    }

    public static String getName(int key) {
        return KEYS.entrySet().stream().filter(entry -> entry.getValue() == key).findFirst().orElseThrow().getKey();
    }
}
