// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: the player's inventory screen, with its 2x2 grid.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public class InventoryScreen extends AbstractContainerScreen<InventoryMenu> {
	public InventoryScreen(Player player) {
		super(player.inventoryMenu, Component.literal("Crafting"));
	}
}
