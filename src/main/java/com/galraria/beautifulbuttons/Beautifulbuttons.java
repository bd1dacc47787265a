/*
 * Common mod entrypoint; it only supplies the mod id used by client code, and its initializer is
 * empty.
 */
package com.galraria.beautifulbuttons;

import net.fabricmc.api.ModInitializer;

public class Beautifulbuttons implements ModInitializer {
    public static final String MOD_ID = "beautifulbuttons";

    @Override
    public void onInitialize() {

    }
}
