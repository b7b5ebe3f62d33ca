// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: the game's maths helpers.
package net.minecraft.util;

public class Mth {
	public static int clamp(int value, int min, int max) {
		return Math.min(Math.max(value, min), max);
	}
}
