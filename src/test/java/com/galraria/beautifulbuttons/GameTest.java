/*
 * Runs the mod end to end: each test starts host.Main in a child JVM on a fresh temp game
 * directory, writes a command script to its input, then asserts on the printed log of screens,
 * chat, draws and controls, and on config/beautifulbuttons.json, which some tests seed first.
 */
package com.galraria.beautifulbuttons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the stand-in game with the mod in a JVM of its own, types commands as a user
 * does, and reads what the game prints and the config file.
 */
class GameTest {
    /**
     * Config key of the title screen's Singleplayer button: screen class, label, then the 200 by
     * 20 size its fill lines show.
     */
    private static final String SINGLEPLAYER = "net.minecraft.client.gui.screens.TitleScreen|Singleplayer|200|20";
    /**
     * Tests look for or count this line to see whether pick mode was on at a frame.
     */
    private static final String HINT = "text 96 8 #FFFF55FF Pick mode: click a button to recolor it\n";

    @TempDir
    Path dir;

    private String play(String... commands) throws Exception {
        return java(List.of("host.Main", dir.toString()), commands);
    }

    private static String java(List<String> arguments, String... commands) throws Exception {
        // The child reuses this JVM's java binary and class path, so it loads the same classes.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path")));
        command.addAll(arguments);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Closing the writer ends the input, so the game loop stops even when the script has no
        // quit.
        try (Writer input = process.outputWriter()) {
            input.write(String.join("\n", commands) + "\n");
        }
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    private String config() throws Exception {
        return Files.readString(dir.resolve("config/beautifulbuttons.json"));
    }

    private void writeConfig(String json) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/beautifulbuttons.json"), json);
    }

    private static int count(String output, String text) {
        // Limit -1 keeps trailing empty pieces, so pieces minus one counts each match: "a|b|"
        // split on "|" gives three pieces, two matches.
        return output.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    @Test
    void startWritesEmptyConfigAndRegistersTheKey() throws Exception {
        assertTrue(play("quit").contains("[controls] Beautiful Buttons: Pick button = F10\n"));
        assertEquals("{}", config());
    }

    @Test
    void instructionsOpenFromTheTitleScreenAndReturn() throws Exception {
        // The title screen prints at start and after both returns, by the click at 200,205 and by
        // Escape, hence three.
        String output = play("frame", "click 20 18", "frame", "click 200 205", "click 20 18", "key ESCAPE");
        assertTrue(output.contains("sprite widget/button 8 8 200 20\ntext 21 14 #FFFFFFFF Beautiful Buttons: how to use"), output);
        assertTrue(output.contains("text 59 98 #FFFFFFFF Press F10 on a menu to start pick mode."), output);
        assertTrue(output.contains("text 59 154 #FFFFFFFF Press F10 again to leave pick mode."), output);
        assertEquals(2, count(output, "screen ButtonColorInstructionsScreen\n"), output);
        assertEquals(3, count(output, "screen TitleScreen\n"), output);
    }

    @Test
    void f10TogglesPickModeOnScreensOnly() throws Exception {
        // The single on, the single off and the hint before the off mean only the F10s on the
        // title screen toggle; Singleplayer then leaves no screen, so the last F10 only prints the
        // open-a-menu message.
        String output = play("click 20 18", "key F10", "key ESCAPE", "key F10", "frame", "key F10", "frame", "click 120 115", "key F10");
        assertEquals(1, count(output, "[chat] Pick mode on: click a button to recolor it.\n"), output);
        assertEquals(1, count(output, "[chat] Pick mode off.\n"), output);
        assertEquals(1, count(output, HINT), output);
        assertTrue(output.indexOf(HINT) < output.indexOf("Pick mode off"), output);
        assertTrue(output.endsWith("screen none\n[chat] Open a menu first, then pick a button.\n"), output);
    }

    @Test
    void leftClickInPickModeOpensTheColorScreenInsteadOfTheButton() throws Exception {
        // No screen none may appear, so Singleplayer's own action never runs while pick mode takes
        // the click.
        String output = play("key F10", "click 120 115 1", "click 120 140", "click 120 115", "frame", "key ESCAPE", "frame");
        assertTrue(output.contains("[chat] Pick mode on: click a button to recolor it.\nscreen ButtonColorScreen\n"), output);
        assertTrue(output.contains("Button: Singleplayer\n"), output);
        assertFalse(output.contains("screen none") || output.contains(HINT), output);
    }

    @Test
    void applyStoresTypedHexOverSwatchAndResetRemovesIt() throws Exception {
        // The swatch gives #E53935 and the typed 12 follows it, so Apply stores #E5393512: alpha
        // E5, not FF, so all eight digits are kept.
        play("key F10", "click 120 115", "click 140 115", "click 200 80", "type 12", "click 100 180");
        assertEquals("{\n  \"" + SINGLEPLAYER + "\": \"#E5393512\"\n}", config());

        String output = play("key F10", "click 120 115", "frame", "click 200 180");
        assertTrue(output.contains("text 117 78 #FFE0E0E0 #E5393512\n"), output);
        assertTrue(output.endsWith("screen TitleScreen\n"), output);
        assertEquals("{}", config());
    }

    @Test
    void escapeChangesNothingAndApplyWithoutColorWarnsInAWorld() throws Exception {
        // Singleplayer leaves no screen, so Escape opens the pause menu; Apply with no valid color
        // only warns, and Escape leaves without saving the swatch click.
        String output = play("click 120 115", "key ESCAPE", "key F10", "click 200 75", "click 100 180", "click 140 115", "key ESCAPE");
        assertTrue(output.contains("screen ButtonColorScreen\n[overlay] Enter a valid hex color, such as #FF8800.\nscreen PauseScreen\n"), output);
        assertEquals("{}", config());
    }

    @Test
    void storedColorsAreDrawnFlatWithContrastingLabels() throws Exception {
        writeConfig("{\"" + SINGLEPLAYER + "\": \"#FFFFFF\", \"" + SINGLEPLAYER.replace("Single", "Multi") + "\": \"#204080\"}");
        String output = play("frame 120 140");
        // White fill, a one-pixel black border on each edge, and black text since brightness 255
        // exceeds 128.
        assertTrue(output.contains("fill 113 108 313 128 #FFFFFFFF\nfill 113 108 313 109 #FF000000\nfill 113 127 313 128 #FF000000\n"
                + "fill 113 108 114 128 #FF000000\nfill 312 108 313 128 #FF000000\ntext 177 114 #FF000000 Singleplayer\n"), output);
        // Multiplayer is drawn inactive: #204080 halved toward black is #102040.
        assertTrue(output.contains("fill 113 132 313 152 #FF102040\n"), output);
        assertFalse(output.contains("Multiplayer"), output);
        assertTrue(output.contains("sprite widget/button 8 8 200 20\n"), output);

        writeConfig("{\"" + SINGLEPLAYER + "\": \"#204080\"}");
        output = play("frame 120 115");
        // Hovered, each channel moves a quarter toward white: 0x20 is 32, and 32 + 223 × 0.25 =
        // 87.75 rounds to 88, which is 0x58.
        assertTrue(output.contains("fill 113 108 313 128 #FF5870A0\n"), output);
        // #5870A0 has a brightness of about 110, under 128, so the text is white.
        assertTrue(output.contains("text 177 114 #FFFFFFFF Singleplayer\n"), output);
    }

    @Test
    void configNormalizesPositionalKeysAndDropsInvalidHex() throws Exception {
        writeConfig("{\"" + SINGLEPLAYER + "|0|0\": \"#E53935\", \"" + SINGLEPLAYER.replace("Single", "Multi") + "\": \"#XYZ\"}");
        String output = play("frame", "key F10", "click 20 18", "click 140 115", "click 100 180");
        assertTrue(output.contains("fill 113 108 313 128 #FFE53935\n"), output);
        // After the Apply, the file holds the |0|0 key in its short form and no Multiplayer entry.
        assertTrue(config().contains("\"" + SINGLEPLAYER + "\": \"#E53935\""), config());
        assertFalse(config().contains("Multiplayer") || config().contains("|0|0"), config());

        // A non-string value must not stop the start; java() still requires exit code 0.
        writeConfig("{\"" + SINGLEPLAYER + "\": {}}");
        play("quit");
    }

    @Test
    void datagenCreatesOneEmptyPack() throws Exception {
        // The datagen property takes the launch's datagen path; with no commands, input ends at
        // once.
        assertTrue(java(List.of("-Dfabric-api.datagen", "host.Main", dir.toString())).contains("[datagen] packs: 1, providers: 0\n"));
    }
}
