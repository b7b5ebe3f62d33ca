// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: the player's own menu: 0 the result, 1-4 the grid, 5-8 armour, 9-35 the main inventory, 36-44 the hotbar, 45 the offhand.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
	public InventoryMenu(Inventory inventory) {
		super(0, 9, 45);
		addSlots(NonNullList.withSize(9, ItemStack.EMPTY), 0, 9);
		addSlots(inventory.items, 9, 36);
		addSlots(inventory.items, 0, 9);
		addSlots(NonNullList.withSize(1, ItemStack.EMPTY), 0, 1);
	}
}
