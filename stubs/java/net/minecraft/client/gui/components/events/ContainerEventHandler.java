// Stand-in for the game's container of listeners: clicks and typed characters go to its children.
package net.minecraft.client.gui.components.events;

import java.util.List;

import net.minecraft.client.input.MouseButtonEvent;

public interface ContainerEventHandler extends GuiEventListener {
    List<? extends GuiEventListener> children();

    GuiEventListener getFocused();

    void setFocused(GuiEventListener focused);

    @Override
    default boolean mouseClicked(MouseButtonEvent click, boolean doubled) {
        for (GuiEventListener child : children()) {
            if (child.mouseClicked(click, doubled)) {
                setFocused(child);
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the game, key presses aren't forwarded to the focused child; only characters are.
     */
    @Override
    default boolean charTyped(char character) {
        return getFocused() != null && getFocused().charTyped(character);
    }
}
