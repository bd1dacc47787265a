// Stand-in for the game's formatted text: one wrapped line.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
}
