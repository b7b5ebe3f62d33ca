// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: the events posted around an open screen.
package net.neoforged.neoforge.client.event;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class ScreenEvent extends Event {
	private final Screen screen;

	protected ScreenEvent(Screen screen) {
		this.screen = screen;
	}

	public Screen getScreen() {
		return screen;
	}

	public static class Init {
		/** Posted after the screen has laid out its widgets; added listeners join them. */
		public static class Post extends ScreenEvent {
			private final Consumer<AbstractWidget> add;

			public Post(Screen screen, Consumer<AbstractWidget> add) {
				super(screen);
				this.add = add;
			}

			public void addListener(AbstractWidget listener) {
				add.accept(listener);
			}
		}
	}

	public static class Render {
		/** Posted after the screen has drawn itself. */
		public static class Post extends ScreenEvent {
			private final GuiGraphics guiGraphics;

			public Post(Screen screen, GuiGraphics guiGraphics) {
				super(screen);
				this.guiGraphics = guiGraphics;
			}

			public GuiGraphics getGuiGraphics() {
				return guiGraphics;
			}
		}
	}

	public static class MouseButtonPressed {
		/** Posted before the screen gets the press; cancelled, the screen never sees it. */
		public static class Pre extends ScreenEvent implements ICancellableEvent {
			private final double mouseX;
			private final double mouseY;
			private final int button;

			public Pre(Screen screen, double mouseX, double mouseY, int button) {
				super(screen);
				this.mouseX = mouseX;
				this.mouseY = mouseY;
				this.button = button;
			}

			public double getMouseX() {
				return mouseX;
			}

			public double getMouseY() {
				return mouseY;
			}

			public int getButton() {
				return button;
			}
		}
	}
}
