// Stand-in for the server's recipe manager: the recipes the server was given.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

public final class RecipeManager {
	private final List<RecipeHolder> recipes = new ArrayList<>();

	public List<RecipeHolder> getRecipes() {
		return recipes;
	}
}
