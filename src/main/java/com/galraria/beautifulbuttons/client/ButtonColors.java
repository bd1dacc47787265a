package com.galraria.beautifulbuttons.client;

/**
 * Color rules for the picker and the colored buttons. Colors are ARGB ints.
 */
public final class ButtonColors {
    /**
     * Twelve opaque swatches, laid out by the color screen in two rows of six.
     */
    public static final int[] PRESETS = {
            0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF00ACC1, 0xFF1E88E5,
            0xFF3949AB, 0xFF8E24AA, 0xFFD81B60, 0xFF6D4C41, 0xFF9E9E9E, 0xFF212121
    };

    private static final int BORDER_COLOR = 0xFF000000;

    private ButtonColors() {
    }

    /**
     * Six hex digits are RRGGBB and opaque, eight are AARRGGBB; the leading # is optional.
     * Anything else gives null.
     */
    public static Integer parseHex(String text) {
        if (text == null) {
            return null;
        }
        String hex = text.startsWith("#") ? text.substring(1) : text;
        if (!hex.matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}")) {
            return null;
        }
        int value = Integer.parseUnsignedInt(hex, 16);
        return hex.length() == 6 ? 0xFF000000 | value : value;
    }

    /**
     * #RRGGBB for an opaque color, #AARRGGBB otherwise; parseHex reads both back.
     */
    public static String toHex(int color) {
        return (color >>> 24) == 0xFF ? String.format("#%06X", color & 0xFFFFFF) : String.format("#%08X", color);
    }

    /**
     * The stored color when idle, a quarter toward white when hovered, half toward black when
     * inactive; inactive wins.
     */
    public static int getButtonFillColor(int color, boolean hovered, boolean active) {
        if (!active) {
            return mix(color, 0x000000, 0.5f);
        }
        return hovered ? mix(color, 0xFFFFFF, 0.25f) : color;
    }

    public static int getButtonBorderColor() {
        return BORDER_COLOR;
    }

    /**
     * Black on a light fill, white on a dark one, by perceived brightness.
     */
    public static int getContrastingTextColor(int fillColor) {
        int red = (fillColor >> 16) & 0xFF;
        int green = (fillColor >> 8) & 0xFF;
        int blue = fillColor & 0xFF;
        double brightness = 0.299 * red + 0.587 * green + 0.114 * blue;
        return brightness > 128 ? 0xFF000000 : 0xFFFFFFFF;
    }

    // Moves each RGB channel by the given amount toward the target's; alpha stays.
    private static int mix(int color, int target, float amount) {
        int result = color & 0xFF000000;
        for (int shift = 0; shift < 24; shift += 8) {
            int channel = (color >> shift) & 0xFF;
            int goal = (target >> shift) & 0xFF;
            result |= Math.round(channel + (goal - channel) * amount) << shift;
        }
        return result;
    }
}
