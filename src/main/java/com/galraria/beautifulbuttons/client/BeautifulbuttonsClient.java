package com.galraria.beautifulbuttons.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.galraria.beautifulbuttons.Beautifulbuttons;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public class BeautifulbuttonsClient implements ClientModInitializer {
    /**
     * Null until client init runs; the instructions screen then falls back to the literal F10
     * label.
     */
    public static KeyMapping pickButtonKey;

    @Override
    public void onInitializeClient() {

        // Loading runs first and creates the config file when it is absent.
        ButtonColorStorage.load();
        pickButtonKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.beautifulbuttons.pick_button",
                InputConstants.Type.KEYSYM,
                InputConstants.KEY_F10,
                KeyMapping.Category.register(Identifier.fromNamespaceAndPath(Beautifulbuttons.MOD_ID, Beautifulbuttons.MOD_ID))
        ));
    }
}
