// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: the kind of a recipe.
package net.minecraft.world.item.crafting;

public class RecipeType<T> {
	public static final RecipeType<CraftingRecipe> CRAFTING = new RecipeType<>();
}
