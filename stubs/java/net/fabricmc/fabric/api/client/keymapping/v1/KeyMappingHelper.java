// Stand-in for Fabric API's key mapping registry; it prints each mapping registered.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;

public final class KeyMappingHelper {
    public static KeyMapping registerKeyMapping(KeyMapping mapping) {
        KeyMapping.ALL.add(mapping);
        System.out.println("[controls] " + mapping.getCategory().label().getString() + ": "
                + Component.translatable(mapping.getName()).getString() + " = " + mapping.getTranslatedKeyMessage().getString());
        return mapping;
    }
}
