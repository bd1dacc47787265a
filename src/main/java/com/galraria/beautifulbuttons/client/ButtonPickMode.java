package com.galraria.beautifulbuttons.client;

/**
 * Whether pick mode is on. It starts off.
 */
public final class ButtonPickMode {
    private static boolean active;

    private ButtonPickMode() {
    }

    public static boolean isActive() {
        return active;
    }

    public static void toggle() {
        active = !active;
    }

    public static void deactivate() {
        active = false;
    }
}
