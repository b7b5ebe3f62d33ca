// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: the vanilla items that the example and the tests use.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
	public static final Item AIR = register("air", "Air");
	public static final Item OAK_LOG = register("oak_log", "Oak Log");
	public static final Item OAK_PLANKS = register("oak_planks", "Oak Planks");
	public static final Item BIRCH_PLANKS = register("birch_planks", "Birch Planks");
	public static final Item STICK = register("stick", "Stick");
	public static final Item CRAFTING_TABLE = register("crafting_table", "Crafting Table");
	public static final Item CHEST = register("chest", "Chest");

	private static Item register(String path, String name) {
		return BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", path), new Item(name));
	}
}
