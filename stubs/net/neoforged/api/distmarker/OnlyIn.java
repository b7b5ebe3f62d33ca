// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: marks what exists on one side only.
package net.neoforged.api.distmarker;

public @interface OnlyIn {
	Dist value();
}
