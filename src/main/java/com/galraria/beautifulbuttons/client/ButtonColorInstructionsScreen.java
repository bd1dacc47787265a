/*
 * Help screen drawn on top of the screen that opened it. It draws the parent's background, dims
 * it, and draws a bordered panel with the title, the wrapped instruction text and a Done button.
 * getPanelHeight measures the wrapped text, and both init (to place Done) and rendering (to place
 * the panel) call it, so the button and panel stay in step. Escape, onClose and Done all return to
 * the parent through closeScreen.
 */
package com.galraria.beautifulbuttons.client;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

import org.lwjgl.glfw.GLFW;

public class ButtonColorInstructionsScreen extends Screen {
    private static final int PANEL_WIDTH = 340;
    private static final int PANEL_PADDING = 16;
    private static final int LINE_HEIGHT = 10;
    private static final int LINE_SPACING = 4;
    private static final int TEXT_COLOR = 0xFFFFFFFF;

    /**
     * Screen to return to; it may be null, in which case this screen draws its own background.
     */
    private final Screen parent;

    public ButtonColorInstructionsScreen(Screen parent) {
        super(Component.translatable("screen.beautifulbuttons.instructions.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Done is placed 12 px below the vertically centered panel, using the same height that
        // rendering computes.
        int panelHeight = getPanelHeight();
        int panelY = (this.height - panelHeight) / 2;
        int doneY = panelY + panelHeight + 12;
        this.addRenderableWidget(Button.builder(
                Component.translatable("screen.beautifulbuttons.instructions.done"),
                button -> closeScreen()
        ).bounds(this.width / 2 - 50, doneY, 100, 20).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float deltaTicks) {
        // Only the parent's background is drawn, not its widgets.
        if (this.parent != null) {
            this.parent.extractBackground(context, mouseX, mouseY, deltaTicks);
        } else {
            this.extractBackground(context, mouseX, mouseY, deltaTicks);
        }

        // A translucent black layer dims everything under the panel.
        context.fill(0, 0, this.width, this.height, 0x90000000);

        int panelHeight = getPanelHeight();
        int panelX = (this.width - PANEL_WIDTH) / 2;
        int panelY = (this.height - panelHeight) / 2;
        // Panel body first, then four 1-px black strips for the top, bottom, left and right
        // borders.
        context.fill(panelX, panelY, panelX + PANEL_WIDTH, panelY + panelHeight, 0xD0282828);
        context.fill(panelX, panelY, panelX + PANEL_WIDTH, panelY + 1, 0xFF000000);
        context.fill(panelX, panelY + panelHeight - 1, panelX + PANEL_WIDTH, panelY + panelHeight, 0xFF000000);
        context.fill(panelX, panelY, panelX + 1, panelY + panelHeight, 0xFF000000);
        context.fill(panelX + PANEL_WIDTH - 1, panelY, panelX + PANEL_WIDTH, panelY + panelHeight, 0xFF000000);

        // Widgets are drawn after the panel so Done sits on top of it; the title and text follow.
        super.extractRenderState(context, mouseX, mouseY, deltaTicks);
        context.centeredText(this.font, this.title, this.width / 2, panelY + 8, TEXT_COLOR);

        int textX = panelX + PANEL_PADDING;
        // Text starts 28 px into the panel, below the title at +8; getPanelHeight starts from the
        // same 28, so the measured and drawn heights agree.
        int textY = panelY + 18 + 10;
        // With the current constants this is 340 - 32 = 308 px.
        int wrapWidth = PANEL_WIDTH - (PANEL_PADDING * 2);
        for (Component line : getInstructionLines()) {
            List<FormattedCharSequence> wrappedLines = this.font.split(line, wrapWidth);
            for (FormattedCharSequence wrappedLine : wrappedLines) {
                context.text(this.font, wrappedLine, textX, textY, TEXT_COLOR);
                // Each wrapped row advances 10 px, and each instruction adds a further 4 px gap
                // after its last row.
                textY += LINE_HEIGHT;
            }
            textY += LINE_SPACING;
        }
    }

    @Override
    public boolean keyPressed(KeyEvent input) {
        // Escape returns to the parent; any other key gets the default handling.
        if (input.key() == GLFW.GLFW_KEY_ESCAPE) {
            closeScreen();
            return true;
        }
        return super.keyPressed(input);
    }

    @Override
    public void onClose() {
        closeScreen();
    }

    private Component[] getInstructionLines() {
        // The key's current display name is inserted into the second and sixth lines. The literal
        // F10 covers the case where the key mapping has not been registered yet.
        Component keyName = BeautifulbuttonsClient.pickButtonKey != null
                ? BeautifulbuttonsClient.pickButtonKey.getTranslatedKeyMessage()
                : Component.literal("F10");
        return new Component[] {
                Component.translatable("screen.beautifulbuttons.instructions.line1"),
                Component.translatable("screen.beautifulbuttons.instructions.line2", keyName),
                Component.translatable("screen.beautifulbuttons.instructions.line3"),
                Component.translatable("screen.beautifulbuttons.instructions.line4"),
                Component.translatable("screen.beautifulbuttons.instructions.line5"),
                Component.translatable("screen.beautifulbuttons.instructions.line6", keyName)
        };
    }

    /**
     * Example: if all six lines fit on one row each, the height is 28 + 6 × (10 + 4) + 16 = 128.
     */
    private int getPanelHeight() {
        int wrapWidth = PANEL_WIDTH - (PANEL_PADDING * 2);
        int height = 18 + 10;
        for (Component line : getInstructionLines()) {
            height += this.font.split(line, wrapWidth).size() * LINE_HEIGHT + LINE_SPACING;
        }
        return height + PANEL_PADDING;
    }

    private void closeScreen() {
        // Closing is skipped while minecraft is not yet set on this screen.
        if (this.minecraft != null) {
            this.minecraft.setScreen(this.parent);
        }
    }
}
