// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: the renderer. It draws nothing: each draw call adds one line of text to lines.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	public final List<String> lines = new ArrayList<>();

	public void fill(int minX, int minY, int maxX, int maxY, int color) {
		lines.add("fill " + minX + "," + minY + " to " + maxX + "," + maxY + " #" + Integer.toHexString(color));
	}

	public void renderItem(ItemStack stack, int x, int y) {
		lines.add("item " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " at " + x + "," + y);
	}

	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		lines.add("text \"" + text + "\" at " + x + "," + y + " #" + Integer.toHexString(color));
		return x + font.width(text);
	}

	public void drawCenteredString(Font font, String text, int x, int y, int color) {
		drawString(font, text, x - font.width(text) / 2, y, color, true);
	}

	public void renderTooltip(Font font, ItemStack stack, int mouseX, int mouseY) {
		lines.add("tooltip \"" + stack.getHoverName().getString() + "\" at " + mouseX + "," + mouseY);
	}

	/**
	 * The game's blitSprite draws from its sprite atlas; this one only records the call and notes
	 * when no png for the sprite is on the class path.
	 */
	public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
		String file = "/assets/" + sprite.getNamespace() + "/textures/gui/sprites/" + sprite.getPath() + ".png";
		lines.add("sprite " + sprite + " at " + x + "," + y + " " + width + "x" + height
				+ (GuiGraphics.class.getResource(file) == null ? " (missing " + file + ")" : ""));
	}
}
