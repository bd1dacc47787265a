/*
 * While pick mode is active, intercepts left clicks on screens other than the mod's own two and
 * turns the first active, visible button under the cursor into a color-editing target. It ends
 * pick mode, builds a ButtonTarget from the screen and button, and opens ButtonColorScreen with
 * the clicked screen as its parent. Setting the return value cancels vanilla click handling, so
 * the picked button's own action does not run.
 */
package com.galraria.beautifulbuttons.mixin;

import com.galraria.beautifulbuttons.client.ButtonColorInstructionsScreen;
import com.galraria.beautifulbuttons.client.ButtonColorScreen;
import com.galraria.beautifulbuttons.client.ButtonPickMode;
import com.galraria.beautifulbuttons.client.ButtonTarget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ContainerEventHandler.class)
public interface ContainerEventHandlerMixin {
    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void beautifulbuttons$pickButton(MouseButtonEvent click, boolean doubled,
            CallbackInfoReturnable<Boolean> cir) {
        // The hook lives on an interface that other kinds of containers implement as well, so this
        // restricts it to screens.
        if (!(this instanceof Screen screen) || !ButtonPickMode.isActive()) {
            return;
        }
        // Keeps picking out of the mod's own screens, where the overlay is also hidden.
        if (screen instanceof ButtonColorScreen || screen instanceof ButtonColorInstructionsScreen) {
            return;
        }
        // Only button 0, the primary button, picks; other buttons fall through to normal handling.
        if (click.button() != 0) {
            return;
        }

        double mouseX = click.x();
        double mouseY = click.y();
        // Children are checked in list order, so when buttons overlap the earlier one wins.
        for (GuiEventListener child : screen.children()) {
            if (child instanceof AbstractButton widget
                    && widget.active && widget.visible
                    && widget.isMouseOver(mouseX, mouseY)) {
                ButtonPickMode.deactivate();
                ButtonTarget target = ButtonTarget.from(screen, widget);
                Minecraft client = Minecraft.getInstance();
                client.execute(() -> client.setScreen(new ButtonColorScreen(screen, target)));
                cir.setReturnValue(true);
                return;
            }
        }
    }
}
