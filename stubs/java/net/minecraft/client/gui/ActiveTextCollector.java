// Stand-in for the game's label drawer: the label centered in its box.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class ActiveTextCollector {
    private final GuiGraphicsExtractor graphics;
    private final Font font;
    private final int defaultColor;

    public ActiveTextCollector(GuiGraphicsExtractor graphics, Font font, int defaultColor) {
        this.graphics = graphics;
        this.font = font;
        this.defaultColor = defaultColor;
    }

    /**
     * Always centers the label with no clipping, whereas the game scrolls a label that is wider
     * than its box.
     */
    public void acceptScrollingWithDefaultCenter(Component message, int left, int right, int top, int bottom) {
        Integer color = message.getColor();
        graphics.centeredText(font, message, (left + right) / 2, (top + bottom - 8) / 2, color != null ? color : defaultColor);
    }
}
