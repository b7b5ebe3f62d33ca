// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: the sprites of an image button, plain and under the mouse.
package net.minecraft.client.gui.components;

import net.minecraft.resources.ResourceLocation;

public record WidgetSprites(ResourceLocation enabled, ResourceLocation enabledFocused) {
}
