/*
 * Holds up to MAX_RECIPES tracked recipes in one static list shared by every caller, each pairing
 * a result stack with its merged ingredients. The search screen adds entries, and other code reads
 * or removes them through the static methods.
 */
package net.mcreator.recipeshud.data;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class RecipeTrackingData {

	public static final int MAX_RECIPES = 5;
	private static final List<TrackedRecipe> trackedRecipes = new ArrayList<>();

	/**
	 * When the list is full the call is silently ignored. The result is copied, and the ingredient
	 * list is copied shallowly, so its TrackedIngredient objects are shared.
	 */
	public static void addRecipe(ItemStack result, List<TrackedIngredient> ingredients) {
		if (trackedRecipes.size() < MAX_RECIPES) {
			trackedRecipes.add(new TrackedRecipe(result.copy(), new ArrayList<>(ingredients)));
		}
	}

	public static void setRecipe(ItemStack result, List<TrackedIngredient> ingredients) {
		// Delegates to addRecipe, so it appends instead of replacing an entry.
		addRecipe(result, ingredients);
	}

	public static void removeRecipe(int index) {
		// An out-of-range index is ignored; removing an entry shifts later ones down.
		if (index >= 0 && index < trackedRecipes.size()) {
			trackedRecipes.remove(index);
		}
	}

	public static List<TrackedRecipe> getRecipes() {
		// Returns the backing list itself, and adding through it is not limited by MAX_RECIPES.
		return trackedRecipes;
	}

	public static void clear() {
		trackedRecipes.clear();
	}

	public static boolean isEmpty() {
		return trackedRecipes.isEmpty();
	}

	public static boolean isFull() {
		return trackedRecipes.size() >= MAX_RECIPES;
	}

	/** Una receta rastreada: item resultado + sus ingredientes. */
	public static class TrackedRecipe {
		/** Item resultado de la receta. */
		public final ItemStack resultItem;
		public final List<TrackedIngredient> ingredients;

		public TrackedRecipe(ItemStack resultItem, List<TrackedIngredient> ingredients) {
			this.resultItem = resultItem;
			this.ingredients = ingredients;
		}
	}

	/**
	 * Un ingrediente requerido: tiene una lista de items alternativos
	 * y cuántas unidades se necesitan.
	 */
	public static class TrackedIngredient {
		public final List<ItemStack> alternatives;
		/**
		 * The number of recipe slots that accept this same set of alternatives.
		 */
		public final int required;

		public TrackedIngredient(List<ItemStack> alternatives, int required) {
			this.alternatives = alternatives;
			this.required = required;
		}

		/** Item que se muestra ciclando entre alternativas según el tiempo. */
		public ItemStack getDisplayStack() {
			if (alternatives.isEmpty())
				return ItemStack.EMPTY;
			// Advances one alternative per wall-clock second; with 3 alternatives, second 7 shows
			// index 7 % 3 = 1.
			int idx = (int) ((System.currentTimeMillis() / 1000L) % alternatives.size());
			return alternatives.get(idx);
		}

		/** Clave de deduplicación: IDs de items alternativos ordenados y unidos. */
		public String getKey() {
			// Uses the same key format as ItemSearchScreen's slot merging, so both group
			// ingredients alike.
			return alternatives.stream()
					.map(s -> {
						ResourceLocation k = BuiltInRegistries.ITEM.getKey(s.getItem());
						return k != null ? k.toString() : s.getItem().toString();
					})
					.sorted()
					.collect(Collectors.joining(","));
		}
	}
}
