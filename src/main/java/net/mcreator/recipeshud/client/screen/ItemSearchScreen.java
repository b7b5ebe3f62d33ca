/*
 * Shows a scrollable grid of every item that some crafting recipe in the client's recipe manager
 * produces, sorted by display name and filtered live by the search box. Clicking a cell toggles
 * that item in a pending map, but only while tracked plus pending recipes stay under
 * RecipeTrackingData.MAX_RECIPES. The confirm button copies the pending recipes into
 * RecipeTrackingData and returns to the parent screen. The cancel button returns without adding
 * anything.
 */
package net.mcreator.recipeshud.client.screen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import net.mcreator.recipeshud.data.RecipeTrackingData;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ItemSearchScreen extends Screen {

	/**
	 * The grid is 9 columns by 5 rows of 18-pixel cells, so 162 pixels wide inside the 182-pixel
	 * panel, with room left for the scroll bar.
	 */
	private static final int COLS = 9;
	private static final int ROWS = 5;
	private static final int CELL = 18;
	private static final int BG_WIDTH = 182;
	private static final int BG_HEIGHT = 156;

	private final Screen parentScreen;
	private EditBox searchBox;
	private List<Item> allCraftableItems = new ArrayList<>();
	private List<Item> filteredItems = new ArrayList<>();
	private int scrollOffset = 0;
	/**
	 * Keyed by result item, so each item can be pending at most once, and insertion order is the
	 * order applyPending adds them.
	 */
	private final LinkedHashMap<Item, RecipeData> pendingRecipes = new LinkedHashMap<>();
	private Button confirmButton;

	public ItemSearchScreen(Screen parentScreen) {
		super(Component.literal("Buscar receta"));
		this.parentScreen = parentScreen;
	}

	@Override
	protected void init() {
		Minecraft mc = Minecraft.getInstance();

		// Without a loaded level this stays empty, so the grid shows nothing.
		Set<Item> craftable = Set.of();
		if (mc.level != null) {
			craftable = mc.level.getRecipeManager().getAllRecipesFor(RecipeType.CRAFTING).stream()
					.map(r -> r.value().getResultItem(mc.level.registryAccess()).getItem())
					.filter(item -> item != Items.AIR)
					.collect(Collectors.toSet());
		}

		final Set<Item> craftableSet = craftable;
		// Only items that are both in the item registry and the result of a crafting recipe are
		// kept, sorted by their localized name.
		allCraftableItems = BuiltInRegistries.ITEM.stream()
				.filter(item -> item != Items.AIR && craftableSet.contains(item))
				.sorted(Comparator.comparing(item -> item.getDescription().getString()))
				.collect(Collectors.toList());
		filteredItems = new ArrayList<>(allCraftableItems);
		scrollOffset = 0;

		int bgLeft = (width - BG_WIDTH) / 2;
		int bgTop = (height - BG_HEIGHT) / 2;

		searchBox = new EditBox(font, bgLeft + 8, bgTop + 16, BG_WIDTH - 16, 16, Component.literal("Buscar..."));
		searchBox.setMaxLength(64);
		searchBox.setHint(Component.literal("Nombre del item... (@ para filtrar por mod)"));
		// Scroll is reset on each edit because the old offset can be past the last row of the new,
		// shorter list.
		searchBox.setResponder(text -> {
			scrollOffset = 0;
			applyFilter(text);
		});
		addRenderableWidget(searchBox);
		setInitialFocus(searchBox);

		// Cancel button — bottom-left
		int btnY = bgTop + BG_HEIGHT - 22;
		addRenderableWidget(Button.builder(Component.literal("✗"), btn -> minecraft.setScreen(parentScreen))
				.bounds(bgLeft + 8, btnY, 30, 16).build());

		// Confirm button — bottom-right
		confirmButton = Button.builder(Component.literal("✓"), btn -> applyPending())
				.bounds(bgLeft + BG_WIDTH - 8 - 30, btnY, 30, 16).build();
		// Starts disabled; render switches it on whenever something is pending.
		confirmButton.active = false;
		addRenderableWidget(confirmButton);
	}

	private void applyFilter(String query) {
		String lower = query.toLowerCase();
		if (lower.isEmpty()) {
			filteredItems = new ArrayList<>(allCraftableItems);
		} else if (lower.startsWith("@")) {
			String modFilter = lower.substring(1);
			filteredItems = allCraftableItems.stream()
					.filter(item -> {
						ResourceLocation key = BuiltInRegistries.ITEM.getKey(item);
						return key != null && key.getNamespace().toLowerCase().contains(modFilter);
					})
					.collect(Collectors.toList());
		} else {
			filteredItems = allCraftableItems.stream()
					.filter(item -> item.getDescription().getString().toLowerCase().contains(lower))
					.collect(Collectors.toList());
		}
	}

	// super.render draws the background first; here it is drawn once, under the panel, at the top of render.
	@Override
	public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
	}

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
		// Draws the default background here, since the overridden renderBackground draws nothing.
		super.renderBackground(graphics, mouseX, mouseY, delta);

		int bgLeft = (width - BG_WIDTH) / 2;
		int bgTop = (height - BG_HEIGHT) / 2;
		graphics.fill(bgLeft, bgTop, bgLeft + BG_WIDTH, bgTop + BG_HEIGHT, 0xFF101010);
		graphics.fill(bgLeft, bgTop, bgLeft + BG_WIDTH, bgTop + 1, 0xFF888888);
		graphics.fill(bgLeft, bgTop + BG_HEIGHT - 1, bgLeft + BG_WIDTH, bgTop + BG_HEIGHT, 0xFF888888);
		graphics.fill(bgLeft, bgTop, bgLeft + 1, bgTop + BG_HEIGHT, 0xFF888888);
		graphics.fill(bgLeft + BG_WIDTH - 1, bgTop, bgLeft + BG_WIDTH, bgTop + BG_HEIGHT, 0xFF888888);

		// Counts pending picks too, so the title turns red as soon as the selection would fill the
		// tracker.
		int recipeCount = totalSelected();
		boolean full = recipeCount >= RecipeTrackingData.MAX_RECIPES;
		String titleStr = "(" + recipeCount + "/" + RecipeTrackingData.MAX_RECIPES + ")";
		int titleColor = full ? 0xFF5555 : 0xFFFFFF;
		graphics.drawCenteredString(font, titleStr, width / 2, bgTop + 5, titleColor);

		// Update confirm active state
		confirmButton.active = !pendingRecipes.isEmpty();

		// Widgets are drawn before the grid, so item icons and tooltips end up on top of them.
		super.render(graphics, mouseX, mouseY, delta);

		int gridLeft = bgLeft + 10;
		int gridTop = bgTop + 38;

		// First pass: backgrounds
		for (int row = 0; row < ROWS; row++) {
			for (int col = 0; col < COLS; col++) {
				// Row offset by scroll times 9 plus column; with scrollOffset 2, row 1 and column
				// 3 this gives (2+1)*9+3 = 30.
				int idx = (scrollOffset + row) * COLS + col;
				// Indices only grow along a row, so every later cell in this row is also out of
				// range.
				if (idx >= filteredItems.size())
					break;
				Item item = filteredItems.get(idx);
				int x = gridLeft + col * CELL;
				int y = gridTop + row * CELL;
				boolean hover = mouseX >= x && mouseX < x + CELL && mouseY >= y && mouseY < y + CELL;
				// Tracked or pending items get the green fill, which takes precedence over the
				// hover highlight.
				if (isTracked(item) || isPending(item)) {
					graphics.fill(x, y, x + CELL, y + CELL, 0xA000DD00);
				} else if (hover) {
					graphics.fill(x, y, x + CELL, y + CELL, 0x80FFFFFF);
				}
				graphics.renderItem(new ItemStack(item), x + 1, y + 1);
			}
		}

		// Second pass: tooltips
		for (int row = 0; row < ROWS; row++) {
			for (int col = 0; col < COLS; col++) {
				int idx = (scrollOffset + row) * COLS + col;
				if (idx >= filteredItems.size())
					break;
				int x = gridLeft + col * CELL;
				int y = gridTop + row * CELL;
				if (mouseX >= x && mouseX < x + CELL && mouseY >= y && mouseY < y + CELL) {
					graphics.renderTooltip(font, new ItemStack(filteredItems.get(idx)), mouseX, mouseY);
				}
			}
		}

		// Scroll bar
		int totalRows = (filteredItems.size() + COLS - 1) / COLS;
		if (totalRows > ROWS) {
			int barX = gridLeft + COLS * CELL + 2;
			int barTop = gridTop;
			int barH = ROWS * CELL;
			// Thumb size follows the visible share of the rows: with 12 rows, 90*5/12 = 37 pixels,
			// never under 8.
			int thumbH = Math.max(8, barH * ROWS / totalRows);
			// With 12 rows the offset runs 0 to 7; at 7 the thumb top is 7*(90-37)/7 = 53, so its
			// bottom meets the bar's end at 90.
			int thumbTop = barTop + scrollOffset * (barH - thumbH) / Math.max(1, totalRows - ROWS);
			graphics.fill(barX, barTop, barX + 3, barTop + barH, 0x40FFFFFF);
			graphics.fill(barX, thumbTop, barX + 3, thumbTop + thumbH, 0xFFAAAAAA);
		}
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		int bgLeft = (width - BG_WIDTH) / 2;
		int bgTop = (height - BG_HEIGHT) / 2;
		int gridLeft = bgLeft + 10;
		int gridTop = bgTop + 38;

		if (mouseX >= gridLeft && mouseX < gridLeft + COLS * CELL
				&& mouseY >= gridTop && mouseY < gridTop + ROWS * CELL) {
			// The position is cast to int before dividing, so the cell index is truncated toward
			// zero.
			int col = (int) (mouseX - gridLeft) / CELL;
			int row = (int) (mouseY - gridTop) / CELL;
			int idx = (scrollOffset + row) * COLS + col;
			if (idx < filteredItems.size()) {
				Item clickedItem = filteredItems.get(idx);
				// A pending item is always deselectable; a new one is added only if it is not
				// already tracked and the total is below the limit.
				if (isPending(clickedItem)) {
					pendingRecipes.remove(clickedItem);
				} else if (!isTracked(clickedItem) && totalSelected() < RecipeTrackingData.MAX_RECIPES) {
					RecipeData data = getRecipeFor(clickedItem);
					// Recipes whose ingredients are all empty are not selectable.
					if (data != null && !data.ingredients().isEmpty()) {
						pendingRecipes.put(clickedItem, data);
					}
				}
				// The click is consumed even when nothing changed; clicks on empty cells fall
				// through to super.
				return true;
			}
		}
		return super.mouseClicked(mouseX, mouseY, button);
	}

	@Override
	public boolean mouseScrolled(double mouseX, double mouseY, double deltaX, double deltaY) {
		int totalRows = (filteredItems.size() + COLS - 1) / COLS;
		if (totalRows > ROWS) {
			// Each wheel event moves one row whatever its magnitude; positive deltaY scrolls up.
			// The result is clamped to 0 through totalRows-ROWS.
			scrollOffset = Mth.clamp(scrollOffset - (int) Math.signum(deltaY), 0, totalRows - ROWS);
			return true;
		}
		return super.mouseScrolled(mouseX, mouseY, deltaX, deltaY);
	}

	private record RecipeData(ItemStack result, List<RecipeTrackingData.TrackedIngredient> ingredients) {
	}

	/**
	 * Takes the first crafting recipe whose result is this item and merges identical slots. The
	 * key is the sorted, comma-joined registry IDs of a slot's alternatives, so three slots
	 * holding the same single item become one ingredient with required 3. Empty slots, such as
	 * gaps in shaped recipes, are skipped.
	 */
	private RecipeData getRecipeFor(Item item) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null)
			return null;
		Optional<RecipeHolder<CraftingRecipe>> recipeOpt = mc.level.getRecipeManager().getAllRecipesFor(RecipeType.CRAFTING).stream()
				.filter(r -> r.value().getResultItem(mc.level.registryAccess()).getItem() == item)
				.findFirst();
		if (recipeOpt.isEmpty())
			return null;

		Map<String, RecipeTrackingData.TrackedIngredient> ingredientMap = new LinkedHashMap<>();
		for (Ingredient ingredient : recipeOpt.get().value().getIngredients()) {
			List<ItemStack> alts = Arrays.stream(ingredient.getItems())
					.filter(s -> !s.isEmpty())
					.collect(Collectors.toList());
			if (alts.isEmpty())
				continue;
			String key = alts.stream()
					.map(s -> {
						ResourceLocation k = BuiltInRegistries.ITEM.getKey(s.getItem());
						return k != null ? k.toString() : s.getItem().toString();
					})
					.sorted()
					.collect(Collectors.joining(","));
			RecipeTrackingData.TrackedIngredient existing = ingredientMap.get(key);
			if (existing != null) {
				ingredientMap.put(key, new RecipeTrackingData.TrackedIngredient(alts, existing.required + 1));
			} else {
				ingredientMap.put(key, new RecipeTrackingData.TrackedIngredient(alts, 1));
			}
		}

		ItemStack result = recipeOpt.get().value().getResultItem(mc.level.registryAccess());
		// The result stack is copied, so later changes to the stored stack do not reach the
		// recipe.
		return new RecipeData(result.copy(), new ArrayList<>(ingredientMap.values()));
	}

	/**
	 * Compares only the item, so stack count and other stack data are ignored.
	 */
	private boolean isTracked(Item item) {
		return RecipeTrackingData.getRecipes().stream()
				.anyMatch(r -> !r.resultItem.isEmpty() && r.resultItem.getItem() == item);
	}

	private boolean isPending(Item item) {
		return pendingRecipes.containsKey(item);
	}

	private int totalSelected() {
		return RecipeTrackingData.getRecipes().size() + pendingRecipes.size();
	}

	private void applyPending() {
		// Stops adding once the tracker is full; the rest are dropped by the clear below.
		for (RecipeData data : pendingRecipes.values()) {
			if (RecipeTrackingData.isFull())
				break;
			RecipeTrackingData.addRecipe(data.result(), data.ingredients());
		}
		pendingRecipes.clear();
		minecraft.setScreen(parentScreen);
	}

	@Override
	public boolean isPauseScreen() {
		// Keeps a single-player game running while this screen is open.
		return false;
	}
}
