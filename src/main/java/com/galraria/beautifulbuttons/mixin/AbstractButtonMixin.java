/*
 * Replaces the vanilla background and label drawing of any button that has a custom color stored
 * for the screen currently open. Both hooks look up the color through getCustomColor. When nothing
 * is stored they return without cancelling, so the vanilla drawing runs. Otherwise the sprite hook
 * paints a flat fill with a one-pixel border, and the label hook draws the message recolored for
 * contrast against that fill; each then cancels the vanilla method.
 */
package com.galraria.beautifulbuttons.mixin;

import com.galraria.beautifulbuttons.client.ButtonColorStorage;
import com.galraria.beautifulbuttons.client.ButtonColors;
import com.galraria.beautifulbuttons.client.ButtonTarget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ActiveTextCollector;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractButton.class)
public abstract class AbstractButtonMixin {
    /**
     * Horizontal inset in pixels on each side of the label area, so on a 200-wide button the text
     * scrolls within 196 pixels.
     */
    private static final int LABEL_MARGIN = 2;

    @Inject(method = "extractDefaultSprite", at = @At("HEAD"), cancellable = true)
    private void beautifulbuttons$drawCustomColor(GuiGraphicsExtractor context, CallbackInfo ci) {
        AbstractButton widget = (AbstractButton) (Object) this;
        Integer customColor = getCustomColor(widget);
        if (customColor == null) {
            return;
        }

        int x = widget.getX();
        int y = widget.getY();
        int width = widget.getWidth();
        int height = widget.getHeight();
        int fillColor = ButtonColors.getButtonFillColor(customColor, widget.isHovered(), widget.active);
        // The fill covers the whole rectangle first, so the border strips drawn afterwards sit on
        // top of its edges.
        context.fill(x, y, x + width, y + height, fillColor);

        int borderColor = ButtonColors.getButtonBorderColor();
        // Top, bottom, left and right strips are each one pixel thick; the corner pixels are
        // painted twice.
        context.fill(x, y, x + width, y + 1, borderColor);
        context.fill(x, y + height - 1, x + width, y + height, borderColor);
        context.fill(x, y, x + 1, y + height, borderColor);
        context.fill(x + width - 1, y, x + width, y + height, borderColor);
        // Cancelling only after painting means an uncolored button never reaches this point and
        // keeps its vanilla sprite.
        ci.cancel();
    }

    @Inject(method = "extractDefaultLabel", at = @At("HEAD"), cancellable = true)
    private void beautifulbuttons$drawCustomLabel(ActiveTextCollector drawer, CallbackInfo ci) {
        AbstractButton widget = (AbstractButton) (Object) this;
        Integer customColor = getCustomColor(widget);
        if (customColor == null) {
            return;
        }

        // The cancel comes before the active check, so an inactive colored button gets no label at
        // all, neither vanilla nor custom.
        ci.cancel();
        if (!widget.active) {
            return;
        }

        // Uses the same inputs as the sprite hook, so the contrast color is chosen against the
        // fill that is actually drawn.
        int fillColor = ButtonColors.getButtonFillColor(customColor, widget.isHovered(), widget.active);
        int textColor = ButtonColors.getContrastingTextColor(fillColor);
        // Recolors a copy so the button's own message component keeps its style.
        Component message = widget.getMessage().copy().withColor(textColor);
        int left = widget.getX() + LABEL_MARGIN;
        int right = widget.getX() + widget.getWidth() - LABEL_MARGIN;
        int top = widget.getY();
        int bottom = widget.getY() + widget.getHeight();
        drawer.acceptScrollingWithDefaultCenter(message, left, right, top, bottom);
    }

    /**
     * Returns null when no screen is open; otherwise returns whatever storage holds for this
     * screen and widget pair.
     */
    private Integer getCustomColor(AbstractButton widget) {
        Screen screen = Minecraft.getInstance().screen;
        if (screen == null) {
            return null;
        }
        return ButtonColorStorage.getColor(ButtonTarget.from(screen, widget));
    }
}
