/*
 * Describes one button by its screen's class name, label text, position and size, and builds the
 * two keys under which its color is stored.
 */
package com.galraria.beautifulbuttons.client;

import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.screens.Screen;

public record ButtonTarget(String screenClass, String message, int x, int y, int width, int height) {
    public static ButtonTarget from(Screen screen, AbstractButton widget) {
        return new ButtonTarget(
                screen.getClass().getName(),
                widget.getMessage().getString(),
                widget.getX(),
                widget.getY(),
                widget.getWidth(),
                widget.getHeight()
        );
    }

    public String stableId() {
        // Leaves out position, so a stored color follows the button when it moves. Example: a 200
        // × 20 button labelled Done gives "<class>|Done|200|20".
        return screenClass + "|" + message + "|" + width + "|" + height;
    }

    public String id() {
        // Appends x and y, giving the six-part form that normalizeKey shortens when the file is
        // loaded.
        return stableId() + "|" + x + "|" + y;
    }

    /**
     * Compares all six fields, position included, against a live screen and widget.
     */
    public boolean matches(Screen screen, AbstractButton widget) {
        return screen.getClass().getName().equals(screenClass)
                && widget.getMessage().getString().equals(message)
                && widget.getX() == x
                && widget.getY() == y
                && widget.getWidth() == width
                && widget.getHeight() == height;
    }
}
