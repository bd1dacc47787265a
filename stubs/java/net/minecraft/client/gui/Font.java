// Stand-in for the game's font: every character 6 px wide.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public int width(String text) {
        return text.length() * 6;
    }

    /**
     * Wraps at spaces so that each line fits the width; a longer word stands on a line alone.
     */
    public List<FormattedCharSequence> split(Component text, int width) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = null;
        for (String word : text.getString().split(" ")) {
            if (line != null && width(line + " " + word) > width) {
                lines.add(new FormattedCharSequence(line));
                line = null;
            }
            line = line == null ? word : line + " " + word;
        }
        lines.add(new FormattedCharSequence(line));
        return lines;
    }
}
