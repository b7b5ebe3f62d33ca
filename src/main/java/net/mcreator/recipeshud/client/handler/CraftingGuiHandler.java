/*
 * Adds buttons to the vanilla crafting table and player inventory screens once each has finished
 * building its widgets. The buttons are placed relative to the container's top-left corner, so
 * they move with the GUI. The search button opens ItemSearchScreen and passes the current screen
 * along. A clear button is added only while RecipeTrackingData holds recipes.
 */
package net.mcreator.recipeshud.client.handler;

import net.mcreator.recipeshud.client.screen.ItemSearchScreen;
import net.mcreator.recipeshud.data.RecipeTrackingData;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;

@OnlyIn(Dist.CLIENT)
public class CraftingGuiHandler {
    /**
     * Each button gets two textures from the recipes_hud namespace: one for the normal state and
     * one for the highlighted state.
     */
    private static final WidgetSprites TRACK_SPRITES = new WidgetSprites(
        ResourceLocation.fromNamespaceAndPath("recipes_hud", "widget/track_button"),
        ResourceLocation.fromNamespaceAndPath("recipes_hud", "widget/track_button_highlighted")
    );

    private static final WidgetSprites CLEAR_SPRITES = new WidgetSprites(
        ResourceLocation.fromNamespaceAndPath("recipes_hud", "widget/clear_button"),
        ResourceLocation.fromNamespaceAndPath("recipes_hud", "widget/clear_button_highlighted")
    );

    @SubscribeEvent
    public void onGuiInit(ScreenEvent.Init.Post event) {
        Screen screen = event.getScreen();
        int guiLeft;
        int guiTop;

        // Only the crafting table and the player inventory get buttons; every other screen returns
        // here untouched.
        if (screen instanceof CraftingScreen crafting) {
            guiLeft = crafting.getGuiLeft();
            guiTop = crafting.getGuiTop();
        } else if (screen instanceof InventoryScreen inventory) {
            guiLeft = inventory.getGuiLeft();
            guiTop = inventory.getGuiTop();
        } else {
            return;
        }

        // The button is a 16x16 square, 152 px right and 5 px down from the container origin, at
        // the top right of both vanilla layouts.
        event.addListener(new ImageButton(
            guiLeft + 152, guiTop + 5, 16, 16,
            TRACK_SPRITES,
            btn -> Minecraft.getInstance().setScreen(new ItemSearchScreen(screen)),
            Component.literal("Buscar receta")
        ));

        // The tracking data is read only when the screen is built, so the clear button appears or
        // disappears only on the next init.
        if (!RecipeTrackingData.isEmpty()) {
            event.addListener(new ImageButton(
                guiLeft + 152 + 18, guiTop + 5, 16, 16,
                CLEAR_SPRITES,
                btn -> {
                    RecipeTrackingData.clear();
                    // Setting the same screen again runs its init once more, so this handler
                    // rebuilds the buttons and leaves out the clear button now that the data is
                    // empty.
                    Minecraft.getInstance().setScreen(screen);
                },
                Component.literal("Eliminar receta")
            ));
        }
    }
}
