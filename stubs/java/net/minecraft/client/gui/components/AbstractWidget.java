// Stand-in for the game's widget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
    public boolean active = true;
    public boolean visible = true;
    /**
     * Position and size are fixed when the widget is built, whereas the game's widget can be moved
     * and resized through setters.
     */
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final Component message;
    private boolean hovered;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Component getMessage() {
        return message;
    }

    public boolean isHovered() {
        return hovered;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float deltaTicks) {
        if (visible) {
            hovered = isMouseOver(mouseX, mouseY);
            extractWidgetRenderState(context);
        }
    }

    protected abstract void extractWidgetRenderState(GuiGraphicsExtractor context);

    @Override
    public boolean mouseClicked(MouseButtonEvent click, boolean doubled) {
        // No click sound plays here, while the game's widget plays the button sound before
        // onClick.
        if (active && visible && click.button() == 0 && isMouseOver(click.x(), click.y())) {
            onClick();
            return true;
        }
        return false;
    }

    protected void onClick() {
    }
}
