// Stand-in for the game's item display contexts.
package net.minecraft.world.item;

public enum ItemDisplayContext {
	/**
	 * Only GUI here; the game has many more display contexts.
	 */
	GUI
}
