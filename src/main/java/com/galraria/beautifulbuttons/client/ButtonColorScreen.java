/*
 * Color picker for one ButtonTarget. The user types a hex code or clicks one of the
 * ButtonColors.PRESETS swatches, sees a preview, and then applies, resets or cancels.
 * selectedColor and hasSelection hold the pending choice: they start from any stored color and are
 * updated by the hex field's responder, by the swatch buttons and by applyColor. Apply writes the
 * color to ButtonColorStorage, Reset removes it, and every exit returns to the parent through
 * closeScreen.
 */
package com.galraria.beautifulbuttons.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public class ButtonColorScreen extends Screen {
    private final Screen parent;
    private final ButtonTarget target;

    private EditBox hexField;
    /**
     * Pending color. It is meaningful only when hasSelection is true, because 0 is also a possible
     * int color.
     */
    private int selectedColor;
    private boolean hasSelection;

    public ButtonColorScreen(Screen parent, ButtonTarget target) {
        super(Component.translatable("screen.beautifulbuttons.color_picker"));
        this.parent = parent;
        this.target = target;

        // getColor tries the position-free key first and then the position key, so a color stored
        // under either form is preselected.
        Integer existing = ButtonColorStorage.getColor(target);
        if (existing != null) {
            this.selectedColor = existing;
            this.hasSelection = true;
        }
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;
        int topY = 72;

        this.hexField = new EditBox(this.font, centerX - 100, topY, 200, 20, Component.translatable("screen.beautifulbuttons.hex_hint"));
        this.hexField.setMaxLength(9);
        this.hexField.setHint(Component.translatable("screen.beautifulbuttons.hex_hint"));
        if (this.hasSelection) {
            this.hexField.setValue(ButtonColors.toHex(this.selectedColor));
        }
        // Typing changes the pending color only when the text parses. Invalid text keeps the last
        // valid choice, so the preview does not change.
        this.hexField.setResponder(text -> {
            Integer parsed = ButtonColors.parseHex(text);
            if (parsed != null) {
                this.selectedColor = parsed;
                this.hasSelection = true;
            }
        });
        this.addRenderableWidget(this.hexField);
        this.setInitialFocus(this.hexField);

        // Swatches are 22 px square with 6 px gaps, six per row, so the grid is 6 × 22 + 5 × 6 =
        // 162 px wide and centered on the screen.
        int swatchSize = 22;
        int swatchGap = 6;
        int swatchesPerRow = 6;
        int gridWidth = (swatchesPerRow * swatchSize) + ((swatchesPerRow - 1) * swatchGap);
        int gridStartX = centerX - gridWidth / 2;
        // 72 + 36 = 108. Rendering hard-codes this same value for the swatch fills.
        int gridStartY = topY + 36;

        for (int index = 0; index < ButtonColors.PRESETS.length; index++) {
            int color = ButtonColors.PRESETS[index];
            // Example: preset 7 is at row 1, column 1, so it is drawn at gridStartX + 28 and y =
            // 108 + 28 = 136.
            int row = index / swatchesPerRow;
            int column = index % swatchesPerRow;
            int x = gridStartX + column * (swatchSize + swatchGap);
            int y = gridStartY + row * (swatchSize + swatchGap);
            // The button's label is empty; its color comes from the fill drawn over it during
            // rendering.
            this.addRenderableWidget(Button.builder(Component.empty(), button -> {
                this.selectedColor = color;
                this.hasSelection = true;
                this.hexField.setValue(ButtonColors.toHex(color));
            }).bounds(x, y, swatchSize, swatchSize).build());
        }

        // Action buttons sit at y = 108 + 64 = 172, which leaves room for two rows of swatches
        // (the second row ends at 136 + 22 = 158). The three 100-px buttons are spaced 4 px apart
        // around the center.
        int buttonY = gridStartY + 64;
        this.addRenderableWidget(Button.builder(Component.translatable("screen.beautifulbuttons.apply"), button -> applyColor())
                .bounds(centerX - 154, buttonY, 100, 20).build());
        this.addRenderableWidget(Button.builder(Component.translatable("screen.beautifulbuttons.reset"), button -> resetColor())
                .bounds(centerX - 50, buttonY, 100, 20).build());
        this.addRenderableWidget(Button.builder(Component.translatable("gui.cancel"), button -> closeScreen())
                .bounds(centerX + 54, buttonY, 100, 20).build());
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor context, int mouseX, int mouseY, float deltaTicks) {
        this.extractMenuBackground(context);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float deltaTicks) {
        this.extractBackground(context, mouseX, mouseY, deltaTicks);
        super.extractRenderState(context, mouseX, mouseY, deltaTicks);

        context.centeredText(this.font, this.title, this.width / 2, 20, 0xFFFFFFFF);
        context.centeredText(this.font, Component.translatable("screen.beautifulbuttons.target", this.target.message()), this.width / 2, 36, 0xFFA0A0A0);
        context.text(this.font, Component.translatable("screen.beautifulbuttons.hex_label"), this.width / 2 - 100, 60, 0xFFFFFFFF);

        // The preview appears only once a color has been loaded or chosen: a 100 × 20 fill inside
        // a 1-px black frame, 52 px above the bottom edge.
        if (this.hasSelection) {
            int previewX = this.width / 2 - 50;
            int previewY = this.height - 52;
            context.fill(previewX - 1, previewY - 1, previewX + 101, previewY + 21, 0xFF000000);
            context.fill(previewX, previewY, previewX + 100, previewY + 20, this.selectedColor);
            context.centeredText(this.font, Component.translatable("screen.beautifulbuttons.preview"), this.width / 2, previewY - 12, 0xFFFFFFFF);
        }

        // This geometry repeats init's values. gridStartY 108 must equal init's topY + 36, or the
        // fills and the buttons drift apart.
        for (int index = 0; index < ButtonColors.PRESETS.length; index++) {
            int color = ButtonColors.PRESETS[index];
            int swatchSize = 22;
            int swatchGap = 6;
            int swatchesPerRow = 6;
            int gridWidth = (swatchesPerRow * swatchSize) + ((swatchesPerRow - 1) * swatchGap);
            int gridStartX = this.width / 2 - gridWidth / 2;
            int gridStartY = 108;
            int row = index / swatchesPerRow;
            int column = index % swatchesPerRow;
            int x = gridStartX + column * (swatchSize + swatchGap);
            int y = gridStartY + row * (swatchSize + swatchGap);
            // The fill is inset 2 px so the button's own frame shows around the color.
            context.fill(x + 2, y + 2, x + swatchSize - 2, y + swatchSize - 2, color);
        }
    }

    @Override
    public boolean keyPressed(KeyEvent input) {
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

    private void applyColor() {
        // If the field does not parse, the last valid color (from a swatch, earlier typing or
        // storage) is applied instead.
        Integer parsed = ButtonColors.parseHex(this.hexField.getValue());
        if (parsed != null) {
            this.selectedColor = parsed;
            this.hasSelection = true;
        }

        // With nothing chosen, a message is shown above the hotbar when a player exists, and the
        // screen stays open.
        if (!this.hasSelection) {
            if (this.minecraft != null && this.minecraft.player != null) {
                this.minecraft.player.sendOverlayMessage(Component.translatable("message.beautifulbuttons.invalid_hex"));
            }
            return;
        }

        // setColor stores the color under the position-free key and rewrites the config file
        // immediately.
        ButtonColorStorage.setColor(this.target, this.selectedColor);
        closeScreen();
    }

    private void resetColor() {
        // Both key forms are removed, so no stored entry keeps coloring this button.
        ButtonColorStorage.removeColor(this.target);
        closeScreen();
    }

    private void closeScreen() {
        if (this.minecraft != null) {
            this.minecraft.setScreen(this.parent);
        }
    }
}
