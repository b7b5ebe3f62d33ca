// Stand-in for the game (Minecraft 1.21.1 and NeoForge 21.1), not its code: sends the player's inventory clicks; here the menu handles them at once.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;

public class MultiPlayerGameMode {
	public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType clickType, Player player) {
		if (player.containerMenu.containerId == containerId)
			player.containerMenu.clicked(slotId, button, clickType, player);
	}
}
