// Stand-in for the game's recipe display.
package net.minecraft.world.item.crafting.display;

public interface RecipeDisplay {
	SlotDisplay result();
}
