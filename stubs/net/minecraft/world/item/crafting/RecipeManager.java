// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: the level's recipes; crafting is the only kind it holds.
package net.minecraft.world.item.crafting;

import java.util.List;

public class RecipeManager {
	private final List<RecipeHolder<CraftingRecipe>> recipes;

	public RecipeManager(List<RecipeHolder<CraftingRecipe>> recipes) {
		this.recipes = recipes;
	}

	public List<RecipeHolder<CraftingRecipe>> getAllRecipesFor(RecipeType<CraftingRecipe> type) {
		return recipes;
	}
}
