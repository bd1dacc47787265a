// Stand-in for the game's input listener.
package net.minecraft.client.gui.components.events;

import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;

/**
 * The game's also has drag, scroll and release.
 */
public interface GuiEventListener {
    default boolean mouseClicked(MouseButtonEvent click, boolean doubled) {
        return false;
    }

    default boolean keyPressed(KeyEvent input) {
        return false;
    }

    default boolean charTyped(char character) {
        return false;
    }
}
