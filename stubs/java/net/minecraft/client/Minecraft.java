// Stand-in for the game client, with a loop that takes typed commands in place of the window's input.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.player.LocalPlayer;

import org.lwjgl.glfw.GLFW;

public class Minecraft {
    private static Minecraft instance;

    public Screen screen;
    public LocalPlayer player;
    public final Gui gui = new Gui();
    public final Font font = new Font();
    private final List<Runnable> tasks = new ArrayList<>();
    private boolean running = true;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /**
     * With no world open, no screen means the title screen.
     */
    public void setScreen(Screen screen) {
        // The game checks for no loaded level here and shows a death screen for a dying player;
        // this stub looks only at player.
        if (screen == null && player == null) {
            screen = new TitleScreen();
        }
        this.screen = screen;
        if (screen != null) {
            // Every screen is sized 427 by 240 here, where the game passes the window's scaled
            // size.
            screen.init(this, 427, 240);
        }
    }

    /**
     * Runs the task at the end of the current input.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void run(BufferedReader input) throws IOException {
        setScreen(null);
        System.out.println("screen " + screen.getClass().getSimpleName());
        String line;
        while (running && (line = input.readLine()) != null) {
            Screen before = screen;
            String[] words = line.trim().split(" +");
            try {
                switch (words[0]) {
                    case "key" -> keyPress(InputConstants.getKey(words[1]));
                    case "quit" -> running = false;
                    // With no screen open, frames, clicks and typing reach nothing.
                    case "frame", "click", "type" -> {
                        if (screen != null) {
                            screenInput(words, line);
                        }
                    }
                    default -> System.out.println("unknown command: " + line);
                }
            } catch (RuntimeException exception) {
                System.out.println("bad command: " + line);
            }
            List<Runnable> queued = new ArrayList<>(tasks);
            tasks.clear();
            queued.forEach(Runnable::run);
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
            if (screen != before) {
                System.out.println("screen " + (screen == null ? "none" : screen.getClass().getSimpleName()));
            }
        }
    }

    private void screenInput(String[] words, String line) {
        if (words[0].equals("type")) {
            line.trim().substring(4).trim().chars().forEach(character -> screen.charTyped((char) character));
        } else if (words[0].equals("click")) {
            int button = words.length > 3 ? Integer.parseInt(words[3]) : 0;
            screen.mouseClicked(new MouseButtonEvent(Integer.parseInt(words[1]), Integer.parseInt(words[2]), button), false);
        } else {
            boolean mouse = words.length > 2;
            screen.extractRenderState(new GuiGraphicsExtractor(), mouse ? Integer.parseInt(words[1]) : -1, mouse ? Integer.parseInt(words[2]) : -1, 0);
        }
    }

    private void keyPress(int key) {
        KeyEvent event = new KeyEvent(key);
        Screen target = screen;
        if (target != null) {
            target.keyPressed(event);
            ScreenKeyboardEvents.afterKeyPress(target).invoker().afterKeyPress(target, event);
        } else if (key == GLFW.GLFW_KEY_ESCAPE) {
            setScreen(new PauseScreen());
        } else {
            KeyMapping.click(key);
        }
    }
}
