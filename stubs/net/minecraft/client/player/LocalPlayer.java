// Stand-in for the client's player, the camera entity.
package net.minecraft.client.player;

import net.minecraft.client.ClientRecipeBook;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Entity {
	private final ClientRecipeBook recipeBook = new ClientRecipeBook();

	public LocalPlayer(Level level) {
		super(level, 0.6F, 1.8F);
	}

	public ClientRecipeBook getRecipeBook() {
		return recipeBook;
	}
}
