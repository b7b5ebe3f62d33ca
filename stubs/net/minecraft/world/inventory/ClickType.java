// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: the kinds of inventory click.
package net.minecraft.world.inventory;

public enum ClickType {
	PICKUP, QUICK_MOVE
}
