// Stand-in for Fabric API's per-screen key events, held by each screen.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;

public final class ScreenKeyboardEvents {
    public static Event<AfterKeyPress> afterKeyPress(Screen screen) {
        return screen.afterKeyPress;
    }

    public interface AfterKeyPress {
        void afterKeyPress(Screen screen, KeyEvent key);
    }
}
