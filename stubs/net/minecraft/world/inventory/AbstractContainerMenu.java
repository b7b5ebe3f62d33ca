// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: a menu's slots, the stack on the cursor and the game's handling of inventory clicks.
// Stacks have no size limit here.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.of();
	public final int containerId;
	private final int inventoryStart;
	private final int inventoryEnd;
	private ItemStack carried = ItemStack.EMPTY;

	/** A quick move sends a stack to the slots from inventoryStart up to inventoryEnd. */
	protected AbstractContainerMenu(int containerId, int inventoryStart, int inventoryEnd) {
		this.containerId = containerId;
		this.inventoryStart = inventoryStart;
		this.inventoryEnd = inventoryEnd;
	}

	protected void addSlots(List<ItemStack> container, int from, int to) {
		for (int i = from; i < to; i++)
			slots.add(new Slot(container, i));
	}

	public ItemStack getCarried() {
		return carried;
	}

	/** PICKUP: button 0 takes up a whole stack or puts the carried one down, button 1 puts one item down. */
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		Slot slot = slots.get(slotId);
		ItemStack stack = slot.getItem();
		if (clickType == ClickType.QUICK_MOVE) {
			// Onto the same item first, else into the first empty slot; with no room it stays.
			List<Slot> inventory = slots.subList(inventoryStart, inventoryEnd);
			inventory.stream().filter(s -> s.hasItem() && ItemStack.isSameItem(s.getItem(), stack)).findFirst()
					.or(() -> inventory.stream().filter(s -> !s.hasItem()).findFirst())
					.ifPresent(target -> {
						target.set(stack.copyWithCount(stack.getCount() + target.getItem().getCount()));
						slot.set(ItemStack.EMPTY);
					});
		} else if (carried.isEmpty()) {
			carried = stack;
			slot.set(ItemStack.EMPTY);
		} else if (stack.isEmpty() || ItemStack.isSameItem(stack, carried)) {
			int moved = button == 0 ? carried.getCount() : 1;
			slot.set(carried.copyWithCount(stack.getCount() + moved));
			carried = carried.copyWithCount(carried.getCount() - moved);
		} else if (button == 0) {
			slot.set(carried);
			carried = stack;
		}
	}
}
