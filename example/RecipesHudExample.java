/*
 * Runs the mod through one scripted session and prints each recorded frame: a level with four
 * recipes, a player holding nine planks, then a crafting table where the search screen picks Chest
 * and Crafting Table, confirms, and the Chest row's arrow fills the grid from the inventory.
 */
import java.util.List;

import net.mcreator.recipeshud.RecipesHudMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapelessRecipe;

/** Plays the game's part on the stand-in in stubs/, as a player would, and prints what the mod draws. */
public class RecipesHudExample {

	public static void main(String[] args) {
		Minecraft mc = Minecraft.getInstance();
		Ingredient planks = Ingredient.of(Items.OAK_PLANKS, Items.BIRCH_PLANKS);
		// The chest pattern leaves its centre as Ingredient.EMPTY, so it needs eight planks.
		mc.level = new ClientLevel(
				new ShapelessRecipe(new ItemStack(Items.OAK_PLANKS, 4), Ingredient.of(Items.OAK_LOG)),
				new ShapedRecipe(1, 2, new ItemStack(Items.STICK, 4), planks, planks),
				new ShapedRecipe(2, 2, new ItemStack(Items.CRAFTING_TABLE), planks, planks, planks, planks),
				new ShapedRecipe(3, 3, new ItemStack(Items.CHEST), planks, planks, planks, planks, Ingredient.EMPTY, planks, planks, planks, planks));
		mc.player = new Player();
		mc.player.getInventory().items.set(0, new ItemStack(Items.OAK_PLANKS, 4));
		// Slot 0 is in the hotbar and slot 9 in the main inventory: nine planks in all, one more
		// than the chest needs.
		mc.player.getInventory().items.set(9, new ItemStack(Items.BIRCH_PLANKS, 5));
		// Built before any screen opens, because setScreen's init posts the event through which
		// the handlers add the track button.
		new RecipesHudMod();

		CraftingMenu menu = new CraftingMenu(1, mc.player.getInventory());
		mc.setScreen(new CraftingScreen(menu, mc.player.getInventory(), Component.literal("Crafting")));
		// The track button is drawn at 277,42, which is the panel corner (427-176)/2 = 125,
		// (240-166)/2 = 37 plus the button's offset; +8 reaches the centre of its 16x16 sprite.
		mc.mouseClick(125 + 152 + 8, 37 + 5 + 8, 0);
		mc.typeText("t");
		print("Search screen, filtered by \"t\":", mc.renderFrame(0, 0));
		mc.mouseClick(132 + 9, 80 + 9, 0);
		mc.mouseClick(132 + 18 + 9, 80 + 9, 0);
		print("Chest and Crafting Table picked:", mc.renderFrame(0, 0));
		mc.mouseClick(266 + 15, 176 + 8, 0);
		print("HUD over the crafting table:", mc.renderFrame(0, 0));
		mc.mouseClick(107 + 6, 91 + 8, 0);
		System.out.println("Grid after a click on the Chest row's arrow:");
		for (int row = 0; row < 3; row++) {
			StringBuilder line = new StringBuilder("  ");
			for (int col = 0; col < 3; col++) {
				// Slot 0 of a crafting menu is the result, so the 3x3 grid is slots 1 to 9.
				ItemStack stack = menu.slots.get(1 + row * 3 + col).getItem();
				line.append(String.format("%-26s", stack.isEmpty() ? "-" : BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount()));
			}
			System.out.println(line);
		}
		// With no screen, setScreen gives the player back its own menu, and renderFrame posts only
		// the HUD event.
		mc.setScreen(null);
		print("In-game HUD, no screen open:", mc.renderFrame(0, 0));
	}

	private static void print(String title, List<String> lines) {
		System.out.println(title);
		lines.forEach(line -> System.out.println("  " + line));
	}
}
