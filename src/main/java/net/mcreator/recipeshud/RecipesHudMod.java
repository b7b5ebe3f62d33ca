package net.mcreator.recipeshud;

import net.mcreator.recipeshud.client.handler.CraftingGuiHandler;
import net.mcreator.recipeshud.client.hud.RecipeHudRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

/** The class the game loads: it puts the screen and HUD handlers on the game's event bus. */
@Mod(value = "recipes_hud", dist = Dist.CLIENT)
public class RecipesHudMod {

	public RecipesHudMod() {
		NeoForge.EVENT_BUS.register(new CraftingGuiHandler());
		NeoForge.EVENT_BUS.register(new RecipeHudRenderer());
	}
}
