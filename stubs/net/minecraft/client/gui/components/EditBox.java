// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: a one-line text box; typing and backspace change its value and call the responder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private final Font font;
	private String value = "";
	private int maxLength = 32;
	private Component hint = Component.literal("");
	private Consumer<String> responder = text -> {
	};

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
		this.font = font;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public void setHint(Component hint) {
		this.hint = hint;
	}

	public void setResponder(Consumer<String> responder) {
		this.responder = responder;
	}

	private void setValue(String value) {
		this.value = value;
		responder.accept(value);
	}

	/**
	 * Unlike the game's box, typing needs no focus or allowed-character check here, and it always
	 * appends at the end, with no cursor.
	 */
	@Override
	public boolean charTyped(char codePoint, int modifiers) {
		if (value.length() < maxLength)
			setValue(value + codePoint);
		return true;
	}

	/** 259 is the backspace key. */
	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		if (keyCode != 259 || value.isEmpty())
			return false;
		setValue(value.substring(0, value.length() - 1));
		return true;
	}

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		graphics.fill(x, y, x + width, y + height, 0xFF000000);
		graphics.drawString(font, value.isEmpty() ? hint.getString() : value, x + 4, y + 4, value.isEmpty() ? 0x707070 : 0xE0E0E0, true);
	}
}
