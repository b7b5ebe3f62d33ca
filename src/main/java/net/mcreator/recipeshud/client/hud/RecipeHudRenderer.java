/*
 * Draws a panel of tracked recipes on the left edge of the screen, both in game and over open
 * screens, and lets the player remove a recipe or fill the crafting grid from it. Each render
 * drops recipes whose result is already in the main inventory. It then marks the recipes that can
 * be crafted from one shared pool of inventory counts, and lists each ingredient's total across
 * all recipes, coloured by how much of it is held. Screen renders rebuild the trashAreas and
 * craftAreas hit lists, which the mouse handler then reads, so a click matches the layout drawn in
 * the latest frame.
 */
package net.mcreator.recipeshud.client.hud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.mcreator.recipeshud.client.screen.ItemSearchScreen;
import net.mcreator.recipeshud.data.RecipeTrackingData;
import net.mcreator.recipeshud.data.RecipeTrackingData.TrackedIngredient;
import net.mcreator.recipeshud.data.RecipeTrackingData.TrackedRecipe;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;

@OnlyIn(Dist.CLIENT)
public class RecipeHudRenderer {
    /**
     * Layout values are in GUI-scaled pixels; the panel starts PAD_X from the left edge and each
     * row is ROW_W by ROW_H.
     */
    private static final int ROW_H = 20;
    private static final int ROW_W = 100;
    private static final int PAD_X = 5;
    private static final int COLOR_GREEN = 0x55FF55;
    private static final int COLOR_YELLOW = 0xFFFF55;
    private static final int COLOR_RED = 0xFF5555;
    /**
     * The fill colours are ARGB with full alpha; the three colours above are RGB values used only
     * for text.
     */
    private static final int BG_COLOR = 0xFF101010;
    private static final int BG_RESULT = 0xFF003878;
    private static final int TRASH_W = 12;
    private static final int ARROW_W = 12;

    // Clickable areas as {x, y, width, height, recipeIndex}
    private static final List<int[]> trashAreas = new ArrayList<>();
    /**
     * These lists are filled during screen rendering and read by onMouseClick; each entry's last
     * element indexes into RecipeTrackingData.getRecipes().
     */
    private static final List<int[]> craftAreas = new ArrayList<>();

    @SubscribeEvent
    public void onRenderHud(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // The plain HUD is drawn only when no screen is open; onScreenRender covers screens and
        // adds the buttons.
        if (mc.screen != null) return;
        renderHud(mc, event.getGuiGraphics(), false);
    }

    @SubscribeEvent
    public void onScreenRender(ScreenEvent.Render.Post event) {
        // The lists are cleared every frame so areas from an earlier frame or screen can't be hit.
        // Over ItemSearchScreen they stay empty, so clicks there reach that screen.
        trashAreas.clear();
        craftAreas.clear();
        if (event.getScreen() instanceof ItemSearchScreen) return;
        renderHud(Minecraft.getInstance(), event.getGuiGraphics(), true);
    }

    @SubscribeEvent
    public void onMouseClick(ScreenEvent.MouseButtonPressed.Pre event) {
        // Only the left button (0) is handled.
        if (event.getButton() != 0) return;

        double mx = event.getMouseX();
        double my = event.getMouseY();

        // A matching click is cancelled so the screen below doesn't also act on it, for example by
        // picking up the slot under the panel.
        for (int[] area : trashAreas) {
            if (mx >= area[0] && mx < area[0] + area[2]
                    && my >= area[1] && my < area[1] + area[3]) {
                RecipeTrackingData.removeRecipe(area[4]);
                event.setCanceled(true);
                return;
            }
        }

        for (int[] area : craftAreas) {
            if (mx >= area[0] && mx < area[0] + area[2]
                    && my >= area[1] && my < area[1] + area[3]) {
                List<TrackedRecipe> recipes = RecipeTrackingData.getRecipes();
                // This bounds check guards against the list shrinking after the area was recorded.
                if (area[4] < recipes.size()) {
                    tryFillCraftingGrid(Minecraft.getInstance(), recipes.get(area[4]));
                }
                event.setCanceled(true);
                return;
            }
        }
    }

    private void renderHud(Minecraft mc, GuiGraphics graphics, boolean showTrash) {
        if (RecipeTrackingData.isEmpty()) return;
        if (mc.player == null) return;

        List<TrackedRecipe> recipes = RecipeTrackingData.getRecipes();
        Inventory inventory = mc.player.getInventory();

        // The loop walks backwards so that removing index i can't shift indices that haven't been
        // visited yet. Tracking ends once a stack of the result is in the main inventory, whatever
        // its size.
        for (int i = recipes.size() - 1; i >= 0; i--) {
            ItemStack result = recipes.get(i).resultItem;
            if (!result.isEmpty() && hasItemInInventory(inventory, result)) {
                RecipeTrackingData.removeRecipe(i);
            }
        }

        // The check is repeated because the removal above may have emptied the list.
        if (RecipeTrackingData.isEmpty()) return;

        // Craftability is greedy in list order: each craftable recipe takes its ingredients out of
        // the shared pool. For example, with 3 planks and two recipes needing 2 each, the first is
        // marked, the pool drops to 1, and the second is not marked.
        Map<String, Integer> available = buildAvailableMap(inventory, recipes);
        boolean[] craftable = new boolean[recipes.size()];
        for (int i = 0; i < recipes.size(); i++) {
            TrackedRecipe recipe = recipes.get(i);
            if (canCraft(recipe, available)) {
                craftable[i] = true;
                for (TrackedIngredient ing : recipe.ingredients) {
                    available.merge(ing.getKey(), -ing.required, Integer::sum);
                }
            }
        }

        LinkedHashMap<String, AggregatedIngredient> aggregated = buildAggregated(recipes);
        int screenH = mc.getWindow().getGuiScaledHeight();
        // The height is the recipe rows, plus a 2 px separator and one row per distinct
        // ingredient. For example, 2 recipes and 3 ingredients give 40 + 2 + 60 = 102; with a
        // scaled height of 240, y = 120 - 51 = 69, which centres the panel.
        int totalH = recipes.size() * ROW_H + (aggregated.isEmpty() ? 0 : 2 + aggregated.size() * ROW_H);
        int y = screenH / 2 - totalH / 2;
        int x = PAD_X;

        for (int i = 0; i < recipes.size(); i++) {
            TrackedRecipe recipe = recipes.get(i);
            graphics.fill(x, y, x + ROW_W, y + ROW_H, BG_RESULT);
            graphics.renderItem(recipe.resultItem, x + 2, y + 2);

            int trashReserve = showTrash ? (TRASH_W + 1) : 0;
            int checkW = craftable[i] ? (mc.font.width("✔") + 2) : 0;
            String name = recipe.resultItem.getHoverName().getString();
            // The name's space is the row width minus 22 px for the icon and margin, the check
            // mark and the trash button. Overlong names are cut 4 px shorter still to leave room
            // for the ellipsis.
            int maxW = ROW_W - 22 - checkW - trashReserve;
            if (mc.font.width(name) > maxW) {
                name = mc.font.plainSubstrByWidth(name, maxW - 4) + "…";
            }
            graphics.drawString(mc.font, name, x + 20, y + 6, 0xFFFFAA, true);

            if (craftable[i]) {
                int checkX = x + ROW_W - checkW - trashReserve;
                graphics.drawString(mc.font, "✔", checkX, y + 6, COLOR_GREEN, true);

                if (showTrash) {
                    // The arrow sits 2 px outside the right edge of the row, so it never overlaps
                    // the trash area. It is drawn only for craftable rows while a screen is open.
                    int arrowX = x + ROW_W + 2;
                    graphics.fill(arrowX, y + 2, arrowX + ARROW_W, y + ROW_H - 2, 0xCC005500);
                    graphics.drawString(mc.font, "→", arrowX + 2, y + 6, 0xFF88FF88, false);
                    craftAreas.add(new int[]{arrowX, y + 2, ARROW_W, ROW_H - 4, i});
                }
            }

            if (showTrash) {
                int trashX = x + ROW_W - TRASH_W;
                graphics.fill(trashX, y + 2, trashX + TRASH_W - 1, y + ROW_H - 2, 0x80FF2222);
                graphics.drawString(mc.font, "×", trashX + 2, y + 6, 0xFFCCCC, false);
                // Both hit rectangles match their filled boxes exactly: the trash one is TRASH_W -
                // 1 wide and each is ROW_H - 4 tall, inset 2 px.
                trashAreas.add(new int[]{trashX, y + 2, TRASH_W - 1, ROW_H - 4, i});
            }

            y += ROW_H;
        }

        if (!aggregated.isEmpty()) {
            graphics.fill(x, y, x + ROW_W, y + 1, 0x80888888);
            y += 2;
            for (AggregatedIngredient agg : aggregated.values()) {
                // Here the full inventory count is shown, not the reduced pool used for
                // craftability. The colour is green at the full amount, yellow at 75% or more, and
                // red below that. For example, needing 8 and holding 6 gives yellow (6 >= 6.0),
                // while holding 5 gives red.
                int inInventory = countInInventory(inventory, agg.ingredient);
                int color;
                if (inInventory >= agg.totalRequired) color = COLOR_GREEN;
                else if (inInventory >= agg.totalRequired * 0.75f) color = COLOR_YELLOW;
                else color = COLOR_RED;

                graphics.fill(x, y, x + ROW_W, y + ROW_H, BG_COLOR);
                graphics.renderItem(agg.ingredient.getDisplayStack(), x + 2, y + 2);
                graphics.drawString(mc.font, inInventory + " / " + agg.totalRequired, x + 20, y + 6, color, true);
                y += ROW_H;
            }
        }
    }

    /**
     * Each distinct ingredient key is counted in the inventory only once, however many recipes use
     * it.
     */
    private Map<String, Integer> buildAvailableMap(Inventory inventory, List<TrackedRecipe> recipes) {
        Map<String, Integer> map = new HashMap<>();
        for (TrackedRecipe recipe : recipes) {
            for (TrackedIngredient ing : recipe.ingredients) {
                map.computeIfAbsent(ing.getKey(), k -> countInInventory(inventory, ing));
            }
        }
        return map;
    }

    /**
     * Amounts are summed per key first, so a recipe that lists the same key twice needs the
     * combined amount. The pool itself is not changed; the caller subtracts from it.
     */
    private boolean canCraft(TrackedRecipe recipe, Map<String, Integer> available) {
        Map<String, Integer> needed = new HashMap<>();
        for (TrackedIngredient ing : recipe.ingredients) {
            needed.merge(ing.getKey(), ing.required, Integer::sum);
        }
        for (Map.Entry<String, Integer> entry : needed.entrySet()) {
            if (available.getOrDefault(entry.getKey(), 0) < entry.getValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Insertion order keeps the ingredient rows in the order they first appear across the recipes.
     * Each entry keeps the first TrackedIngredient, which supplies the icon and the alternatives
     * counted.
     */
    private LinkedHashMap<String, AggregatedIngredient> buildAggregated(List<TrackedRecipe> recipes) {
        LinkedHashMap<String, AggregatedIngredient> map = new LinkedHashMap<>();
        for (TrackedRecipe recipe : recipes) {
            for (TrackedIngredient ing : recipe.ingredients) {
                String key = ing.getKey();
                AggregatedIngredient existing = map.get(key);
                if (existing != null) {
                    existing.totalRequired += ing.required;
                } else {
                    map.put(key, new AggregatedIngredient(ing, ing.required));
                }
            }
        }
        return map;
    }

    private static class AggregatedIngredient {
        final TrackedIngredient ingredient;
        int totalRequired;

        AggregatedIngredient(TrackedIngredient ingredient, int totalRequired) {
            this.ingredient = ingredient;
            this.totalRequired = totalRequired;
        }
    }

    /**
     * Only main inventory stacks are counted. The break adds a stack once even if it matches
     * several alternatives.
     */
    private int countInInventory(Inventory inventory, TrackedIngredient ingredient) {
        int count = 0;
        for (ItemStack stack : inventory.items) {
            if (stack.isEmpty()) continue;
            for (ItemStack alt : ingredient.alternatives) {
                if (ItemStack.isSameItem(stack, alt)) {
                    count += stack.getCount();
                    break;
                }
            }
        }
        return count;
    }

    /**
     * Matching compares the item type only, so any stack size counts, including one.
     */
    private boolean hasItemInInventory(Inventory inventory, ItemStack target) {
        for (ItemStack stack : inventory.items) {
            if (!stack.isEmpty() && ItemStack.isSameItem(stack, target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The grid is filled by sending ordinary slot clicks through the game mode. Slot 0 of both
     * menus is the result. The crafting table's grid is slots 1-9 and its inventory starts at 10.
     * The player inventory's grid is slots 1-4 and its items run from 9 up to, but not including,
     * the last slot (the off-hand).
     */
    private void tryFillCraftingGrid(Minecraft mc, TrackedRecipe trackedRecipe) {
        if (mc.player == null || mc.level == null) return;
        if (!(mc.screen instanceof AbstractContainerScreen<?> screen)) return;

        AbstractContainerMenu menu = screen.getMenu();

        int gridSize;
        int gridWidth;
        int inventoryStart;
        int inventoryEnd;

        if (menu instanceof CraftingMenu) {
            gridSize = 9;
            gridWidth = 3;
            inventoryStart = 10;
            inventoryEnd = menu.slots.size();
        } else if (menu instanceof InventoryMenu) {
            gridSize = 4;
            gridWidth = 2;
            inventoryStart = 9;
            inventoryEnd = menu.slots.size() - 1;
        } else {
            return;
        }

        // The first crafting recipe whose result has the same item is used; any other recipes for
        // that item are ignored.
        Optional<RecipeHolder<CraftingRecipe>> recipeOpt = mc.level.getRecipeManager()
                .getAllRecipesFor(RecipeType.CRAFTING)
                .stream()
                .filter(r -> ItemStack.isSameItem(
                        r.value().getResultItem(mc.level.registryAccess()),
                        trackedRecipe.resultItem))
                .findFirst();

        if (recipeOpt.isEmpty()) return;
        CraftingRecipe recipe = recipeOpt.get().value();

        int patternWidth = gridWidth;
        if (recipe instanceof ShapedRecipe shaped) {
            // A shaped pattern wider or taller than 2 can't fit the 2x2 grid, so this returns
            // before anything in the grid is moved.
            if (gridSize == 4 && (shaped.getWidth() > 2 || shaped.getHeight() > 2)) return;
            patternWidth = shaped.getWidth();
        }

        NonNullList<Ingredient> ingredients = recipe.getIngredients();

        // Empty the crafting grid first
        for (int slot = 1; slot <= gridSize; slot++) {
            // Shift-clicking each occupied grid slot moves its items back into the inventory.
            if (menu.slots.get(slot).hasItem()) {
                mc.gameMode.handleInventoryMouseClick(
                        menu.containerId, slot, 0, ClickType.QUICK_MOVE, mc.player);
            }
        }

        for (int patternSlot = 0; patternSlot < ingredients.size() && patternSlot < gridSize; patternSlot++) {
            Ingredient ing = ingredients.get(patternSlot);
            if (ing.isEmpty()) continue;

            int craftSlot;
            if (recipe instanceof ShapedRecipe) {
                // Shaped ingredients are listed row by row at the pattern's own width, then mapped
                // onto the grid's width. For example, with a 2-wide pattern in the 3x3 table,
                // pattern index 3 is row 1, column 1, giving craftSlot 1*3 + 1 + 1 = 5.
                int row = patternSlot / patternWidth;
                int col = patternSlot % patternWidth;
                craftSlot = row * gridWidth + col + 1;
            } else {
                craftSlot = patternSlot + 1;
            }

            if (craftSlot > gridSize) continue;
            // A grid slot that is still occupied, for instance because the shift-click couldn't
            // empty it, is left as it is.
            if (menu.slots.get(craftSlot).hasItem()) continue;

            // Slots are searched in menu order and the first stack the ingredient accepts is used.
            for (int invSlot = inventoryStart; invSlot < inventoryEnd; invSlot++) {
                Slot s = menu.slots.get(invSlot);
                if (s.hasItem() && ing.test(s.getItem())) {
                    // Pick up the stack, drop a single item into the grid, then put the rest back
                    mc.gameMode.handleInventoryMouseClick(
                            menu.containerId, invSlot, 0, ClickType.PICKUP, mc.player);
                    // Button 1 is a right click, which places exactly one item from the carried
                    // stack.
                    mc.gameMode.handleInventoryMouseClick(
                            menu.containerId, craftSlot, 1, ClickType.PICKUP, mc.player);
                    // If anything is still carried, the original stack held more than one item,
                    // and the remainder goes back to its source slot.
                    if (!mc.player.containerMenu.getCarried().isEmpty()) {
                        mc.gameMode.handleInventoryMouseClick(
                                menu.containerId, invSlot, 0, ClickType.PICKUP, mc.player);
                    }
                    // Only one item is placed per grid slot, so the search stops and moves on to
                    // the next pattern entry.
                    break;
                }
            }
        }
    }

}
