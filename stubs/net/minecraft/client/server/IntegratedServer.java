// Stand-in for the singleplayer server: only its recipes.
package net.minecraft.client.server;

import net.minecraft.world.item.crafting.RecipeManager;

public final class IntegratedServer {
	private final RecipeManager recipeManager = new RecipeManager();

	public RecipeManager getRecipeManager() {
		return recipeManager;
	}
}
