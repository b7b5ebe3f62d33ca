// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: the game's registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
	public static final Registry<Item> ITEM = new Registry<>();
}
