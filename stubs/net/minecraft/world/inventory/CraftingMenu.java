// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: the crafting table's menu: 0 the result, 1-9 the grid, 10-36 the main inventory, 37-45 the hotbar.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class CraftingMenu extends AbstractContainerMenu {
	public CraftingMenu(int containerId, Inventory inventory) {
		super(containerId, 10, 46);
		addSlots(NonNullList.withSize(10, ItemStack.EMPTY), 0, 10);
		addSlots(inventory.items, 9, 36);
		addSlots(inventory.items, 0, 9);
	}
}
