// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: a kind of item, named by its shown name.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class Item {
	private final String name;

	public Item(String name) {
		this.name = name;
	}

	public Component getDescription() {
		return Component.literal(name);
	}
}
