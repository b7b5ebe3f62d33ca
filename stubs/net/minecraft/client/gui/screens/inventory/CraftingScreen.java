// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: the crafting table's screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.CraftingMenu;

public class CraftingScreen extends AbstractContainerScreen<CraftingMenu> {
	public CraftingScreen(CraftingMenu menu, Inventory inventory, Component title) {
		super(menu, title);
	}
}
