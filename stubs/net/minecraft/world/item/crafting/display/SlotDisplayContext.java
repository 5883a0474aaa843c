// Stand-in for the game's slot display context.
package net.minecraft.world.item.crafting.display;

import net.minecraft.util.context.ContextMap;
import net.minecraft.world.level.Level;

public final class SlotDisplayContext {
	public static ContextMap fromLevel(Level level) {
		// Ignores the level; the game fills this map from it.
		return new ContextMap();
	}
}
