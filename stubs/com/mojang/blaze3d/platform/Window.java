// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: the game's window, of a fixed GUI size.
package com.mojang.blaze3d.platform;

public class Window {
	public int getGuiScaledWidth() {
		return 427;
	}

	public int getGuiScaledHeight() {
		return 240;
	}
}
