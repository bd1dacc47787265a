/*
 * Checks the hex text rules of ButtonColors: the six- and eight-digit forms that parse, the forms
 * that give null, and that toHex output parses back to the same int.
 */
package com.galraria.beautifulbuttons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.galraria.beautifulbuttons.client.ButtonColors;

import org.junit.jupiter.api.Test;

class ButtonColorsTest {
    @Test
    void parseHexTakesSixOrEightDigitsWithOptionalHash() {
        assertEquals(0xFFFF8800, ButtonColors.parseHex("#ff8800"));
        assertEquals(0xFFFF8800, ButtonColors.parseHex("FF8800"));
        // Eight digits keep their own alpha, so 80 is not replaced by FF.
        assertEquals(0x80FF8800, ButtonColors.parseHex("#80FF8800"));
    }

    @Test
    void parseHexRefusesOtherForms() {
        assertNull(ButtonColors.parseHex(null));
        assertNull(ButtonColors.parseHex(""));
        assertNull(ButtonColors.parseHex("#FF880"));
        assertNull(ButtonColors.parseHex("#FF88000"));
        assertNull(ButtonColors.parseHex("#FF88G0"));
        // Only one leading # is stripped, so the second # fails the digit pattern.
        assertNull(ButtonColors.parseHex("##FF8800"));
    }

    @Test
    void toHexWritesWhatParseHexReads() {
        assertEquals("#FF8800", ButtonColors.toHex(0xFFFF8800));
        assertEquals("#0AFF8800", ButtonColors.toHex(0x0AFF8800));
        assertEquals(0x0AFF8800, ButtonColors.parseHex(ButtonColors.toHex(0x0AFF8800)));
    }
}
