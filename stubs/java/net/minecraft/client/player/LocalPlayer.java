// Stand-in for the game's player, there while a world is open.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public class LocalPlayer {
    public void sendOverlayMessage(Component message) {
        System.out.println("[overlay] " + message.getString());
    }
}
