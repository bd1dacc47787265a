// Stand-in for the game's text field.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Component hint;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setHint(Component hint) {
        this.hint = hint;
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
        if (responder != null) {
            responder.accept(this.value);
        }
    }

    /**
     * Appends at the end because there is no cursor, whereas the game's box inserts at the cursor
     * and filters characters.
     */
    @Override
    public boolean charTyped(char character) {
        if (value.length() < maxLength) {
            setValue(value + character);
        }
        return true;
    }

    /**
     * Handles only Backspace, whereas the game's box also handles Delete, the arrow keys and the
     * clipboard keys.
     */
    @Override
    public boolean keyPressed(KeyEvent input) {
        if (input.key() == GLFW.GLFW_KEY_BACKSPACE && !value.isEmpty()) {
            setValue(value.substring(0, value.length() - 1));
            return true;
        }
        return false;
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor context) {
        context.fill(getX(), getY(), getX() + getWidth(), getY() + getHeight(), 0xFF000000);
        boolean empty = value.isEmpty() && hint != null;
        context.text(font, empty ? hint.getString() : value, getX() + 4, getY() + (getHeight() - 8) / 2, empty ? 0xFF707070 : 0xFFE0E0E0);
    }
}
