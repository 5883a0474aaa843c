// Stand-in for the game's container contents of an item, slot by slot.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.item.ItemStack;

public record ItemContainerContents(List<ItemStack> items) {
	public Stream<ItemStack> allItemsCopyStream() {
		// Streams the stored stacks, not copies as the game does.
		return items.stream();
	}
}
