/*
 * Client entrypoint that loads saved button colors, registers the pick-button key (F10 by default)
 * and sends every press of it to ButtonPickController.tryActivate. Presses are caught on two
 * paths: a tick listener drains clicks recorded by the key mapping, and a per-screen keyboard
 * listener catches the same key while a screen is open.
 */
package com.galraria.beautifulbuttons.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.galraria.beautifulbuttons.Beautifulbuttons;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public class BeautifulbuttonsClient implements ClientModInitializer {
    public static KeyMapping pickButtonKey;

    @Override
    public void onInitializeClient() {

        // Colors are loaded before any screen can ask ButtonColorStorage for a target's stored
        // color.
        ButtonColorStorage.load();
        pickButtonKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.beautifulbuttons.pick_button",
                InputConstants.Type.KEYSYM,
                InputConstants.KEY_F10,
                KeyMapping.Category.register(Identifier.fromNamespaceAndPath(Beautifulbuttons.MOD_ID, Beautifulbuttons.MOD_ID))
        ));

        // The key mapping is clicked only while no screen is open; a screen gets the key itself.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each queued click is handled by its own tryActivate call, so several presses in one
            // tick are all processed.
            while (pickButtonKey.consumeClick()) {
                ButtonPickController.tryActivate(client);
            }
        });
        // A key listener is attached to each screen after it initializes. matches compares the
        // press against the key's current binding, so a rebound key works here too.
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) ->
                ScreenKeyboardEvents.afterKeyPress(screen).register((keyScreen, key) -> {
                    if (pickButtonKey.matches(key)) {
                        ButtonPickController.tryActivate(client);
                    }
                }));
    }
}
