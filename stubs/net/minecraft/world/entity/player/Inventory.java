// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: the player's 36 stacks: 0-8 the hotbar, 9-35 the main inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
}
