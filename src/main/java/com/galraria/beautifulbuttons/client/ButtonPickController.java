/*
 * Handles each press of the pick key. Presses are ignored on this mod's own screens, report a
 * message when no screen is open, and otherwise toggle ButtonPickMode and announce the new state
 * in chat.
 */
package com.galraria.beautifulbuttons.client;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public final class ButtonPickController {
    private ButtonPickController() {
    }

    public static void tryActivate(Minecraft client) {
        // Returning here keeps pick mode from toggling while the color picker or the help screen
        // is open.
        if (client.screen instanceof ButtonColorScreen || client.screen instanceof ButtonColorInstructionsScreen) {
            return;
        }

        if (client.screen == null) {
            showStatus(client, Component.translatable("message.beautifulbuttons.no_screen"));
            return;
        }

        ButtonPickMode.toggle();
        if (ButtonPickMode.isActive()) {
            showStatus(client, Component.translatable("message.beautifulbuttons.pick_mode_on"));
        } else {
            showStatus(client, Component.translatable("message.beautifulbuttons.pick_mode_off"));
        }
    }

    public static void showStatus(Minecraft client, Component message) {
        // Status is posted as a client-side system chat message.
        client.gui.getChat().addClientSystemMessage(message);
    }
}
