// Stand-in for the game's draw list: with no renderer here, each draw call prints a line.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphicsExtractor {
    /**
     * Prints the corners as they are given, whereas the game's fill swaps reversed corners before
     * drawing.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d %d %d %d #%08X%n", x1, y1, x2, y2, color);
    }

    public void sprite(String sprite, int x, int y, int width, int height) {
        System.out.printf("sprite %s %d %d %d %d%n", sprite, x, y, width, height);
    }

    public void text(Font font, String text, int x, int y, int color) {
        System.out.printf("text %d %d #%08X %s%n", x, y, color, text);
    }

    public void text(Font font, Component text, int x, int y, int color) {
        text(font, text.getString(), x, y, color);
    }

    public void text(Font font, FormattedCharSequence text, int x, int y, int color) {
        text(font, text.text(), x, y, color);
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        String string = text.getString();
        text(font, string, x - font.width(string) / 2, y, color);
    }
}
