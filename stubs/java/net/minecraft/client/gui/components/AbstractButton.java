// Stand-in for the game's button: the vanilla sprite, then the label.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ActiveTextCollector;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/**
 * There is no keyPressed here, so Enter or Space on a focused button does nothing, while the
 * game's button presses on those keys.
 */
public abstract class AbstractButton extends AbstractWidget {
    protected AbstractButton(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public abstract void onPress();

    @Override
    protected void onClick() {
        onPress();
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor context) {
        extractDefaultSprite(context);
        extractDefaultLabel(new ActiveTextCollector(context, Minecraft.getInstance().font, active ? 0xFFFFFFFF : 0xFFA0A0A0));
    }

    protected void extractDefaultSprite(GuiGraphicsExtractor context) {
        String sprite = !active ? "widget/button_disabled" : isHovered() ? "widget/button_highlighted" : "widget/button";
        context.sprite(sprite, getX(), getY(), getWidth(), getHeight());
    }

    protected void extractDefaultLabel(ActiveTextCollector drawer) {
        drawer.acceptScrollingWithDefaultCenter(getMessage(), getX() + 2, getX() + getWidth() - 2, getY(), getY() + getHeight());
    }
}
