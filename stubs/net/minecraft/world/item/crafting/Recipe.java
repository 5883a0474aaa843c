// Stand-in for the game's recipe: only how it is displayed.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.crafting.display.RecipeDisplay;

public record Recipe(List<RecipeDisplay> display) {
}
