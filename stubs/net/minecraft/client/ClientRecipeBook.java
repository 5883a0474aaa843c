// Stand-in for the player's recipe book.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.recipebook.RecipeCollection;

public final class ClientRecipeBook {
	private final List<RecipeCollection> collections = new ArrayList<>();

	public List<RecipeCollection> getCollections() {
		return collections;
	}
}
