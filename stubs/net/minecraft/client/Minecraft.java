// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: the client, and the part of its loop and input handling that the example and the tests call.
package net.minecraft.client;

import java.util.List;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	private final Window window = new Window();
	public final Font font = new Font();
	public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
	public Screen screen;
	public Player player;
	public ClientLevel level;

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public Window getWindow() {
		return window;
	}

	/** A container screen's menu becomes the player's open menu; closing a screen brings back the player's own. */
	public void setScreen(Screen screen) {
		this.screen = screen;
		player.containerMenu = screen instanceof AbstractContainerScreen<?> container ? container.getMenu() : player.inventoryMenu;
		if (screen != null)
			screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
	}

	/** One frame: the HUD, then the open screen and its render event. Returns what was drawn. */
	public List<String> renderFrame(int mouseX, int mouseY) {
		GuiGraphics graphics = new GuiGraphics();
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
		if (screen != null) {
			screen.render(graphics, mouseX, mouseY, 0);
			NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, graphics));
		}
		return graphics.lines;
	}

	public void mouseClick(double mouseX, double mouseY, int button) {
		if (!NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, mouseX, mouseY, button)).isCanceled())
			screen.mouseClicked(mouseX, mouseY, button);
	}

	public void mouseScroll(double mouseX, double mouseY, double scrollY) {
		screen.mouseScrolled(mouseX, mouseY, 0, scrollY);
	}

	public void typeText(String text) {
		for (char c : text.toCharArray())
			screen.charTyped(c, 0);
	}

	public void pressBackspace() {
		screen.keyPressed(259, 0, 0);
	}
}
