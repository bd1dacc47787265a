/*
 * Exposes Screen's protected addRenderableWidget through a Mixin invoker, so a screen cast to this
 * interface can have widgets added from outside.
 */
package com.galraria.beautifulbuttons.mixin;

import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Screen.class)
public interface ScreenAccessor {
    @Invoker("addRenderableWidget")
    <T extends GuiEventListener & Renderable & NarratableEntry> T beautifulbuttons$invokeAddRenderableWidget(T widget);
}
