// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: the event posted after the in-game HUD is drawn.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.Event;

public class RenderGuiEvent {
	public static class Post extends Event {
		private final GuiGraphics guiGraphics;

		public Post(GuiGraphics guiGraphics) {
			this.guiGraphics = guiGraphics;
		}

		public GuiGraphics getGuiGraphics() {
			return guiGraphics;
		}
	}
}
