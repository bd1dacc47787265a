// Stand-in for the game's screen: widgets, focus, Escape through onClose, AFTER_INIT after each init.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public abstract class Screen implements ContainerEventHandler {
    public int width;
    public int height;
    public Event<ScreenKeyboardEvents.AfterKeyPress> afterKeyPress;
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    private final List<GuiEventListener> children = new ArrayList<>();
    private GuiEventListener focused;

    protected Screen(Component title) {
        this.title = title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        focused = null;
        afterKeyPress = new Event<>(listeners -> (screen, key) -> listeners.forEach(listener -> listener.afterKeyPress(screen, key)));
        init();
        // Only AFTER_INIT fires here, while Fabric also fires BEFORE_INIT ahead of the screen's
        // own init.
        ScreenEvents.AFTER_INIT.invoker().afterInit(minecraft, this, width, height);
    }

    protected void init() {
    }

    protected <T extends GuiEventListener & Renderable & NarratableEntry> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    @Override
    public List<? extends GuiEventListener> children() {
        return children;
    }

    @Override
    public GuiEventListener getFocused() {
        return focused;
    }

    @Override
    public void setFocused(GuiEventListener focused) {
        this.focused = focused;
    }

    protected void setInitialFocus(GuiEventListener listener) {
        setFocused(listener);
    }

    public Font getFont() {
        return font;
    }

    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float deltaTicks) {
        // Every child came in through addRenderableWidget.
        for (GuiEventListener child : children) {
            ((Renderable) child).extractRenderState(context, mouseX, mouseY, deltaTicks);
        }
    }

    public void extractBackground(GuiGraphicsExtractor context, int mouseX, int mouseY, float deltaTicks) {
        extractMenuBackground(context);
    }

    protected void extractMenuBackground(GuiGraphicsExtractor context) {
        context.fill(0, 0, width, height, 0xFF303030);
    }

    @Override
    public boolean keyPressed(KeyEvent input) {
        // Escape always closes here, whereas the game first checks shouldCloseOnEsc and also moves
        // focus with Tab and the arrow keys.
        if (input.key() == GLFW.GLFW_KEY_ESCAPE) {
            onClose();
            return true;
        }
        return focused != null && focused.keyPressed(input);
    }

    public void onClose() {
        minecraft.setScreen(null);
    }
}
