// Stand-in for the game's recipe slot display; an empty slot shows ItemStack.EMPTY.
package net.minecraft.world.item.crafting.display;

import net.minecraft.util.context.ContextMap;
import net.minecraft.world.item.ItemStack;

public interface SlotDisplay {
	ItemStack resolveForFirstStack(ContextMap context);

	record ItemStackSlotDisplay(ItemStack stack) implements SlotDisplay {
		@Override
		public ItemStack resolveForFirstStack(ContextMap context) {
			return stack;
		}
	}
}
