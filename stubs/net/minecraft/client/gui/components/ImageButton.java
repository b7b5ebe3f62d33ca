// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: a button drawn as a sprite.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class ImageButton extends Button {
	private final WidgetSprites sprites;

	public ImageButton(int x, int y, int width, int height, WidgetSprites sprites, OnPress onPress, Component message) {
		super(x, y, width, height, message, onPress);
		this.sprites = sprites;
	}

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		graphics.blitSprite(isMouseOver(mouseX, mouseY) ? sprites.enabledFocused() : sprites.enabled(), x, y, width, height);
	}
}
