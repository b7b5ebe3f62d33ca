/*
 * Tests the mod only through player-style input and the text lines that each recorded frame holds.
 * Before every test, setUp rebuilds the recipe set and an empty player. Helpers open screens, give
 * items, click the first drawn line that matches a prefix, and read grid slots or the
 * tracked-recipe store. Because click renders a frame first, every click lands where the mod last
 * drew. The tracked-recipe store is static and the mod is built once, so setUp empties the store
 * to keep the tests independent.
 */
package net.mcreator.recipeshud;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import net.mcreator.recipeshud.client.screen.ItemSearchScreen;
import net.mcreator.recipeshud.data.RecipeTrackingData;
import net.mcreator.recipeshud.data.RecipeTrackingData.TrackedIngredient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the mod through the game's stand-in, as a player would, and reads what it drew and did. */
class RecipesHudTest {
	/**
	 * The trailing space stops the prefix from matching longer sprite names; frame() keeps the
	 * mouse at 0,0, so the plain sprite is drawn, not the hovered one.
	 */
	private static final String TRACK = "sprite recipes_hud:widget/track_button ";
	private static final String CLEAR = "sprite recipes_hud:widget/clear_button ";
	private static final Minecraft mc = Minecraft.getInstance();
	private static final Ingredient PLANKS = Ingredient.of(Items.OAK_PLANKS, Items.BIRCH_PLANKS);
	/**
	 * Registered under a second namespace, so the tests can check sorting by name across
	 * namespaces and the @ filter.
	 */
	private static final Item GADGET = register("gadget", "Gadget");
	private static final Item WIDGET = register("widget", "Widget");
	/**
	 * Set by a lowest-priority listener that also receives cancelled events, so after a click it
	 * holds the event the mod's handler has already seen.
	 */
	private static ScreenEvent.MouseButtonPressed.Pre lastPress;

	static {
		// The game creates the mod once; its handlers stay on the game's bus.
		new RecipesHudMod();
		NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, true, ScreenEvent.MouseButtonPressed.Pre.class, event -> lastPress = event);
	}

	@BeforeEach
	void setUp() {
		RecipeTrackingData.clear();
		// Must come before setScreen below, which reads player unconditionally; a new player also
		// starts with an empty inventory.
		mc.player = new Player();
		// Gadget lists stick twice to test merging; widget shares the planks with stick to test
		// how the inventory is shared out in recipe order.
		mc.level = new ClientLevel(
				new ShapelessRecipe(new ItemStack(Items.OAK_PLANKS, 4), Ingredient.of(Items.OAK_LOG)),
				new ShapedRecipe(1, 2, new ItemStack(Items.STICK, 4), PLANKS, PLANKS),
				new ShapedRecipe(2, 2, new ItemStack(Items.CRAFTING_TABLE), PLANKS, PLANKS, PLANKS, PLANKS),
				new ShapedRecipe(3, 3, new ItemStack(Items.CHEST), PLANKS, PLANKS, PLANKS, PLANKS, Ingredient.EMPTY, PLANKS, PLANKS, PLANKS, PLANKS),
				new ShapelessRecipe(new ItemStack(GADGET), Ingredient.of(Items.STICK), Ingredient.of(Items.OAK_LOG), Ingredient.of(Items.STICK)),
				new ShapelessRecipe(new ItemStack(WIDGET), PLANKS, PLANKS));
		mc.setScreen(null);
	}

	private static Item register(String path, String name) {
		return BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("othermod", path), new Item(name));
	}

	private static CraftingMenu openCraftingTable() {
		CraftingMenu menu = new CraftingMenu(1, mc.player.getInventory());
		mc.setScreen(new CraftingScreen(menu, mc.player.getInventory(), Component.literal("Crafting")));
		return menu;
	}

	private static void give(int slot, Item item, int count) {
		mc.player.getInventory().items.set(slot, new ItemStack(item, count));
	}

	private static List<String> frame() {
		return mc.renderFrame(0, 0);
	}

	private static List<String> drawn(String prefix) {
		// Each call renders a fresh frame, so it reflects every earlier click or key.
		return frame().stream().filter(line -> line.startsWith(prefix)).toList();
	}

	/** Clicks just inside the first thing drawn whose line starts with prefix, after a frame as in the game. */
	private static void click(String prefix) {
		String line = drawn(prefix).get(0);
		// Example: "… at 277,42 16x16" gives [277, 42, 16x16]; lastIndexOf skips any " at " inside
		// drawn text. get(0) above fails the test if nothing matched.
		String[] xy = line.substring(line.lastIndexOf(" at ") + 4).split("[ ,]");
		mc.mouseClick(Integer.parseInt(xy[0]) + 1, Integer.parseInt(xy[1]) + 1, 0);
	}

	/** Picks the items in the search screen opened from the current screen, and confirms. */
	private static void track(String... ids) {
		click(TRACK);
		for (String id : ids)
			click("item " + id + " ");
		click("text \"✓\"");
	}

	/**
	 * Slot 0 of both crafting menus is the result, so size is 9 for the table and 4 for the
	 * inventory's 2x2 grid.
	 */
	private static List<String> grid(AbstractContainerMenu menu, int size) {
		return IntStream.rangeClosed(1, size).mapToObj(slot -> menu.slots.get(slot).getItem())
				.map(stack -> stack.isEmpty() ? "-" : BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount()).toList();
	}

	private static List<Item> results() {
		return RecipeTrackingData.getRecipes().stream().map(recipe -> recipe.resultItem.getItem()).toList();
	}

	@Test
	void loadRegistersBothHandlersOnTheGameBus() {
		Mod mod = RecipesHudMod.class.getAnnotation(Mod.class);
		assertEquals("recipes_hud", mod.value());
		assertArrayEquals(new Dist[] { Dist.CLIENT }, mod.dist());
		openCraftingTable();
		track("minecraft:stick");
		// Exactly one track button, and a HUD row at x 7, show that each handler runs once.
		assertEquals(1, drawn(TRACK).size());
		assertEquals(1, drawn("item minecraft:stick at 7,").size());
	}

	@Test
	void trackButtonOpensTheSearchScreenAndReturns() {
		openCraftingTable();
		Screen crafting = mc.screen;
		// 125,37 is the centred 176x166 panel's corner in the 427x240 window, plus the button's
		// offset; the inventory screen has the same size, so the button sits in the same place.
		assertEquals(List.of(TRACK + "at 277,42 16x16"), drawn(TRACK));
		click(TRACK);
		assertInstanceOf(ItemSearchScreen.class, mc.screen);
		assertEquals(List.of(), drawn("sprite"));
		click("text \"✗\"");
		// The very same screen object comes back, not a new one.
		assertSame(crafting, mc.screen);
		mc.setScreen(new InventoryScreen(mc.player));
		assertEquals(List.of(TRACK + "at 277,42 16x16"), drawn(TRACK));
	}

	@Test
	void searchListsCraftableItemsByNameAndFiltersThem() {
		openCraftingTable();
		click(TRACK);
		// Sorted by display name, not id, so othermod:gadget sits between minecraft items; cells
		// are 18 px apart from x 133.
		assertEquals(List.of("item minecraft:chest at 133,81", "item minecraft:crafting_table at 151,81", "item othermod:gadget at 169,81",
				"item minecraft:oak_planks at 187,81", "item minecraft:stick at 205,81", "item othermod:widget at 223,81"), drawn("item "));
		// 152,85 lies in the second cell, 151 to 168, which holds the Crafting Table.
		assertTrue(mc.renderFrame(152, 85).contains("tooltip \"Crafting Table\" at 152,85"));
		assertEquals(1, drawn("fill 0,0 to ").size(), "the background is drawn once, under the panel");
		// Matching ignores case: "sTI" leaves only Stick.
		mc.typeText("sTI");
		assertEquals(List.of("item minecraft:stick at 133,81"), drawn("item "));
	}

	@Test
	void confirmStoresPickedRecipesWithMergedIngredients() {
		openCraftingTable();
		Screen crafting = mc.screen;
		click(TRACK);
		click("item minecraft:chest ");
		click("item othermod:gadget ");
		// The green fill marks the first cell, the chest, as picked; 2/5 counts the picks against
		// the limit of five.
		assertTrue(frame().containsAll(List.of("fill 132,80 to 150,98 #a000dd00", "text \"(2/5)\" at 198,47 #ffffff")));
		click("text \"✓\"");
		assertSame(crafting, mc.screen);
		List<RecipeTrackingData.TrackedRecipe> recipes = RecipeTrackingData.getRecipes();
		assertEquals(List.of(Items.CHEST, GADGET), results());
		// Eight plank slots merge into one ingredient of 8; its key lists birch first, though the
		// ingredient names oak first.
		assertEquals(List.of("minecraft:birch_planks,minecraft:oak_planks x8"), recipes.get(0).ingredients.stream().map(RecipesHudTest::describe).toList());
		// Gadget's two sticks merge into one entry of 2, kept ahead of the oak log as in the
		// recipe.
		assertEquals(List.of("minecraft:stick x2", "minecraft:oak_log x1"), recipes.get(1).ingredients.stream().map(RecipesHudTest::describe).toList());
	}

	private static String describe(TrackedIngredient ingredient) {
		return ingredient.getKey() + " x" + ingredient.required;
	}

	@Test
	void hudShowsTrackedRecipesAndTheirIngredients() {
		give(0, Items.OAK_PLANKS, 4);
		openCraftingTable();
		track("minecraft:crafting_table", "minecraft:stick");
		// Four oak planks cover the crafting table, so it gets ✔; its name is cut to fit, to
		// "Crafting…" while a screen is open and to "Crafting Ta…" without one.
		assertTrue(frame().containsAll(List.of("item minecraft:crafting_table at 7,91", "text \"Crafting…\" at 25,95 #ffffaa",
				"text \"✔\" at 84,95 #55ff55", "text \"Stick\" at 25,115 #ffffaa", "text \"4 / 6\" at 25,137 #ff5555")));
		assertEquals(1, drawn("text \"✔\"").size());
		// The third item line is the plank ingredient, shown as either plank item.
		assertTrue(drawn("item ").get(2).matches("item minecraft:(oak|birch)_planks at 7,133"));
		click(TRACK);
		assertEquals(List.of(), drawn("item minecraft:crafting_table at 7,"));
		mc.setScreen(null);
		assertTrue(frame().containsAll(List.of("text \"Crafting Ta…\" at 25,95 #ffffaa", "text \"4 / 6\" at 25,137 #ff5555")));
	}

	@Test
	void crossRemovesItsRecipeAndStopsTheClick() {
		openCraftingTable();
		track("minecraft:crafting_table", "minecraft:stick");
		click("text \"×\"");
		// Cancelled, so the crafting screen never gets the click; the first row, the crafting
		// table, is gone.
		assertTrue(lastPress.isCanceled());
		assertEquals(List.of(Items.STICK), results());
	}

	@Test
	void clearButtonRemovesAllRecipesAndItself() {
		openCraftingTable();
		assertEquals(List.of(), drawn(CLEAR));
		track("minecraft:stick", "minecraft:chest");
		// 18 px right of the track button, drawn only while something is tracked.
		assertEquals(List.of(CLEAR + "at 295,42 16x16"), drawn(CLEAR));
		click(CLEAR);
		assertTrue(RecipeTrackingData.isEmpty());
		assertEquals(List.of(), drawn(CLEAR));
	}

	@Test
	void arrowEmptiesTheGridAndFillsItFromTheInventory() {
		give(0, Items.OAK_PLANKS, 1);
		give(9, Items.BIRCH_PLANKS, 7);
		CraftingMenu menu = openCraftingTable();
		menu.slots.get(5).set(new ItemStack(Items.STICK));
		track("minecraft:chest");
		click("text \"→\"");
		String birch = "minecraft:birch_planks x1";
		// The seven birch planks fill the first seven pattern cells and the one oak plank the
		// last; the centre stays empty.
		assertEquals(List.of(birch, birch, birch, birch, "-", birch, birch, birch, "minecraft:oak_planks x1"), grid(menu, 9));
		assertTrue(menu.getCarried().isEmpty());
		// Inventory indices 8 to 10: slot 9's birch is used up, and the stick taken out of the
		// grid lands in slot 10.
		assertEquals(List.of(Items.AIR, Items.AIR, Items.STICK), mc.player.getInventory().items.stream().skip(8).limit(3).map(ItemStack::getItem).toList());
	}

	@Test
	void storeHoldsFiveAndIgnoresRemovalOutOfRange() {
		for (int i = 0; i < 6; i++)
			RecipeTrackingData.addRecipe(new ItemStack(Items.STICK), List.of());
		RecipeTrackingData.removeRecipe(-1);
		RecipeTrackingData.removeRecipe(5);
		// Six adds keep five; -1 and 5 lie outside 0..4 and remove nothing.
		assertEquals(5, RecipeTrackingData.getRecipes().size());
		assertTrue(RecipeTrackingData.isFull());
	}

	@Test
	void pickingTogglesSkipsTrackedItemsAndStopsAtFive() {
		openCraftingTable();
		track("minecraft:chest");
		click(TRACK);
		click("item minecraft:chest ");
		click("item minecraft:stick ");
		click("item minecraft:stick ");
		// The tracked chest can't be picked again and two clicks on stick cancel out, leaving 1/5
		// for the chest alone.
		assertTrue(frame().contains("text \"(1/5)\" at 198,47 #ffffff"));
		click("text \"✓\"");
		// With no new pick, ✓ leaves the search screen open.
		assertInstanceOf(ItemSearchScreen.class, mc.screen);
		for (String id : List.of("minecraft:crafting_table", "minecraft:oak_planks", "minecraft:stick", "othermod:gadget", "othermod:widget"))
			click("item " + id + " ");
		// Four of the five clicks fit beside the chest; the fifth is refused and the count turns
		// red.
		assertTrue(frame().contains("text \"(5/5)\" at 198,47 #ff5555"));
		click("text \"✗\"");
		assertEquals(1, RecipeTrackingData.getRecipes().size());
	}

	@Test
	void filterByNamespaceAndEmptyBox() {
		openCraftingTable();
		click(TRACK);
		mc.typeText("@OTHER");
		assertEquals(List.of("item othermod:gadget at 133,81", "item othermod:widget at 151,81"), drawn("item "));
		for (int i = 0; i < 5; i++)
			mc.pressBackspace();
		// Five backspaces leave "@", which lists all six; the sixth below empties the box, which
		// also lists all six.
		assertEquals(6, drawn("item ").size());
		mc.pressBackspace();
		assertEquals(6, drawn("item ").size());
	}

	@Test
	void wheelScrollsOneRowWithinTheRows() {
		// Names Item 00 to Item 59 make name order match number order, with nine to a row.
		mc.level = new ClientLevel(IntStream.range(0, 60).mapToObj(i -> (CraftingRecipe) new ShapelessRecipe(
				new ItemStack(register("item_" + i, String.format("Item %02d", i))), Ingredient.of(Items.STICK))).toArray(CraftingRecipe[]::new));
		openCraftingTable();
		click(TRACK);
		assertTrue(frame().contains("fill 296,80 to 299,144 #ffaaaaaa"));
		mc.mouseScroll(0, 0, -5);
		// A wheel event moves one row whatever its amount, so -5 only skips the first nine.
		assertEquals("item othermod:item_9 at 133,81", drawn("item ").get(0));
		for (int i = 0; i < 3; i++)
			mc.mouseScroll(0, 0, -1);
		// The list stops two rows down: three more notches reach only item_18, and the thumb moves
		// from y 80 to 106.
		assertEquals("item othermod:item_18 at 133,81", drawn("item ").get(0));
		assertTrue(frame().contains("fill 296,106 to 299,170 #ffaaaaaa"));
		for (int i = 0; i < 3; i++)
			mc.mouseScroll(0, 0, 1);
		assertEquals("item othermod:item_0 at 133,81", drawn("item ").get(0));
		mc.typeText("Item 0");
		// Item 00 to Item 09 fit without scrolling, so no scroll bar is drawn.
		assertEquals(List.of(), drawn("fill 296,"));
	}

	@Test
	void ingredientsGoToRecipesInOrderAndACraftedRecipeIsDropped() {
		give(0, Items.OAK_PLANKS, 3);
		openCraftingTable();
		track("minecraft:stick", "othermod:widget");
		// Three planks: stick, tracked first, takes two and is ready, while widget is one short.
		assertEquals(List.of("text \"✔\" at 84,95 #55ff55"), drawn("text \"✔\""));
		give(1, Items.STICK, 1);
		assertEquals(List.of("text \"✔\" at 84,105 #55ff55"), drawn("text \"✔\""));
		// With a stick in the inventory the stick recipe counts as crafted and is dropped, and
		// widget gets all three planks.
		assertEquals(List.of(WIDGET), results());
	}

	@Test
	void ingredientCountIsGreenYellowOrRed() {
		openCraftingTable();
		track("minecraft:chest");
		Map.of(8, "#55ff55", 6, "#ffff55", 5, "#ff5555").forEach((count, color) -> {
			give(0, Items.BIRCH_PLANKS, count);
			// The chest needs 8: 8 gives green, 6 yellow and 5 red.
			assertTrue(drawn("text \"" + count + " / 8\"").get(0).endsWith(color));
		});
	}

	@Test
	void shapedPatternsKeepTheirLayoutAndTheSmallGridRefusesWideOnes() {
		give(0, Items.OAK_PLANKS, 16);
		CraftingMenu table = openCraftingTable();
		track("minecraft:chest", "minecraft:crafting_table");
		click("text \"→\" at 109,115");
		String oak = "minecraft:oak_planks x1";
		// The crafting table's 2x2 pattern keeps its shape in the top-left of the 3x3 grid.
		assertEquals(List.of(oak, oak, "-", oak, oak, "-", "-", "-", "-"), grid(table, 9));
		mc.setScreen(new InventoryScreen(mc.player));
		click("text \"→\" at 109,95");
		// The chest's 3x3 pattern does not fit the 2x2 grid, so the grid stays empty.
		assertEquals(List.of("-", "-", "-", "-"), grid(mc.player.inventoryMenu, 4));
		click("text \"→\" at 109,115");
		assertEquals(List.of(oak, oak, oak, oak), grid(mc.player.inventoryMenu, 4));
	}
}
