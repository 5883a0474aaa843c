// Stand-in for the game's item model resolver: an item's model is named by its id.
package net.minecraft.client.renderer.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class ItemModelResolver {
	/**
	 * Only the stack's item counts here; display context, level, owner and seed are ignored.
	 */
	public void updateForTopItem(ItemStackRenderState state, ItemStack stack, ItemDisplayContext displayContext, Level level, Entity owner, int seed) {
		state.model = BuiltInRegistries.ITEM.getKey(stack.getItem());
	}
}
