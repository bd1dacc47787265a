// Stand-in for the game's title screen; Singleplayer opens a world, Multiplayer is greyed out.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.translatable("narrator.screen.title"));
    }

    @Override
    protected void init() {
        int y = height / 4 + 48;
        // Goes straight into a world, while the game's button opens the list of worlds.
        addRenderableWidget(Button.builder(Component.translatable("menu.singleplayer"), button -> {
            minecraft.player = new LocalPlayer();
            minecraft.setScreen(null);
        }).bounds(width / 2 - 100, y, 200, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("menu.multiplayer"), button -> {
        }).bounds(width / 2 - 100, y + 24, 200, 20).build()).active = false;
    }
}
