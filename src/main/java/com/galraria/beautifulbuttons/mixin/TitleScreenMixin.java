/*
 * Adds a button in the top-left corner of the title screen that opens the mod's instructions
 * screen. It hooks the end of init and goes through ScreenAccessor because addRenderableWidget is
 * protected on Screen.
 */
package com.galraria.beautifulbuttons.mixin;

import com.galraria.beautifulbuttons.client.ButtonColorInstructionsScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TitleScreen.class)
public abstract class TitleScreenMixin {
    /**
     * Button size and its distance from the top-left corner, all in pixels.
     */
    private static final int INSTRUCTIONS_BUTTON_WIDTH = 200;
    private static final int INSTRUCTIONS_BUTTON_HEIGHT = 20;
    private static final int INSTRUCTIONS_BUTTON_MARGIN = 8;

    /**
     * Hooking the end of init adds the button after the vanilla widgets each time the screen is
     * initialized.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void beautifulbuttons$addInstructionsButton(CallbackInfo ci) {
        // The title screen becomes the parent passed to the instructions screen.
        TitleScreen titleScreen = (TitleScreen) (Object) this;
        ScreenAccessor accessor = (ScreenAccessor) titleScreen;
        // With these constants the button spans x 8 to 208 and y 8 to 28.
        accessor.beautifulbuttons$invokeAddRenderableWidget(Button.builder(
                        Component.translatable("screen.beautifulbuttons.instructions.button"),
                        button -> Minecraft.getInstance().setScreen(new ButtonColorInstructionsScreen(titleScreen))
                )
                .bounds(INSTRUCTIONS_BUTTON_MARGIN, INSTRUCTIONS_BUTTON_MARGIN, INSTRUCTIONS_BUTTON_WIDTH, INSTRUCTIONS_BUTTON_HEIGHT)
                .build());
    }
}
