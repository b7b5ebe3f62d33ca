// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: a recipe as the recipe manager holds it.
package net.minecraft.world.item.crafting;

public record RecipeHolder<T>(T value) {
}
