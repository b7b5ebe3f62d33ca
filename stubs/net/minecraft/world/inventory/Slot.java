// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: one place of a menu, backed by one index of a list of stacks.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Slot {
	private final List<ItemStack> container;
	private final int index;

	public Slot(List<ItemStack> container, int index) {
		this.container = container;
		this.index = index;
	}

	public ItemStack getItem() {
		return container.get(index);
	}

	public boolean hasItem() {
		return !getItem().isEmpty();
	}

	public void set(ItemStack stack) {
		container.set(index, stack);
	}
}
