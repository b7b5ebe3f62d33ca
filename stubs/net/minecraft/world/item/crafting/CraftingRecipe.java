// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: a recipe of the crafting grid: its result and its ingredient slots.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;

public abstract class CraftingRecipe {
	private final ItemStack result;
	private final NonNullList<Ingredient> ingredients;

	protected CraftingRecipe(ItemStack result, Ingredient... ingredients) {
		this.result = result;
		this.ingredients = NonNullList.of(ingredients);
	}

	public ItemStack getResultItem(RegistryAccess registryAccess) {
		return result;
	}

	public NonNullList<Ingredient> getIngredients() {
		return ingredients;
	}
}
