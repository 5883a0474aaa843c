// Stand-in for the game's bundle contents.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.item.ItemStack;

public record BundleContents(List<ItemStack> items) {
	public boolean isEmpty() {
		return items.isEmpty();
	}

	/**
	 * Gives the stored stacks, not copies.
	 */
	public Stream<ItemStack> itemCopyStream() {
		return items.stream();
	}
}
