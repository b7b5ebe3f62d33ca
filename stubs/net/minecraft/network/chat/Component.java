// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: a piece of shown text.
package net.minecraft.network.chat;

public record Component(String getString) {
	public static Component literal(String text) {
		return new Component(text);
	}
}
