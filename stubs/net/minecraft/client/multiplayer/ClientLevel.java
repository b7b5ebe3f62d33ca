// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: the level the player is in, with its recipes.
package net.minecraft.client.multiplayer;

import java.util.stream.Stream;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;

public class ClientLevel {
	private final RecipeManager recipeManager;
	private final RegistryAccess registryAccess = new RegistryAccess();

	public ClientLevel(CraftingRecipe... recipes) {
		recipeManager = new RecipeManager(Stream.of(recipes).map(RecipeHolder::new).toList());
	}

	public RecipeManager getRecipeManager() {
		return recipeManager;
	}

	public RegistryAccess registryAccess() {
		return registryAccess;
	}
}
