// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: which side runs.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
