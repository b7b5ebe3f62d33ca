// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: a crafting recipe with a pattern, its cells row by row, a blank cell as Ingredient.EMPTY.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public class ShapedRecipe extends CraftingRecipe {
	private final int width;
	private final int height;

	public ShapedRecipe(int width, int height, ItemStack result, Ingredient... cells) {
		super(result, cells);
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
