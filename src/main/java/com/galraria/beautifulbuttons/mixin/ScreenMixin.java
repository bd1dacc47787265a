/*
 * Draws a centered hint line on every screen while button pick mode is active. It hooks the end of
 * rendering so the text sits on top of the screen's own content. The mod's color and instructions
 * screens are skipped, matching the screens where clicks are not intercepted.
 */
package com.galraria.beautifulbuttons.mixin;

import com.galraria.beautifulbuttons.client.ButtonColorInstructionsScreen;
import com.galraria.beautifulbuttons.client.ButtonColorScreen;
import com.galraria.beautifulbuttons.client.ButtonPickMode;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Screen.class)
public abstract class ScreenMixin {
    /**
     * Shadowed screen width, used only to center the hint.
     */
    @Shadow
    public int width;

    @Shadow
    public abstract Font getFont();

    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void beautifulbuttons$renderPickOverlay(GuiGraphicsExtractor context, int mouseX, int mouseY, float deltaTicks, CallbackInfo ci) {
        if (!ButtonPickMode.isActive()) {
            return;
        }
        Screen screen = (Screen) (Object) this;
        if (screen instanceof ButtonColorScreen || screen instanceof ButtonColorInstructionsScreen) {
            return;
        }

        // The text is centered on half the width at y 8, so on a 320-wide screen it is centered on
        // x 160.
        context.centeredText(getFont(), Component.translatable("message.beautifulbuttons.pick_overlay"), width / 2, 8, 0xFFFF55FF);
    }
}
