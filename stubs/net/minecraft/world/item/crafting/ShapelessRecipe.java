// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: a crafting recipe whose ingredients go anywhere in the grid.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public class ShapelessRecipe extends CraftingRecipe {
	public ShapelessRecipe(ItemStack result, Ingredient... ingredients) {
		super(result, ingredients);
	}
}
