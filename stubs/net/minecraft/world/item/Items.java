// Stand-in for the game's items: the few that the mod, the tests and the example use.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ShulkerBoxBlock;

public final class Items {
	/**
	 * Each block item wraps a fresh unregistered Block here; the game wraps the shared registered
	 * block.
	 */
	public static final Item STONE = register("stone", new BlockItem(new Block()));
	public static final Item COBBLESTONE = register("cobblestone", new BlockItem(new Block()));
	public static final Item DIAMOND = register("diamond", new Item(0));
	public static final Item DIAMOND_SWORD = register("diamond_sword", new Item(1561));
	public static final Item CHEST = register("chest", new BlockItem(new Block()));
	public static final Item SHULKER_BOX = register("shulker_box", new BlockItem(new ShulkerBoxBlock()));
	public static final Item BUNDLE = register("bundle", new Item(0));
	public static final Item FURNACE = register("furnace", new BlockItem(new Block()));
	public static final Item BLAST_FURNACE = register("blast_furnace", new BlockItem(new Block()));
	public static final Item SMOKER = register("smoker", new BlockItem(new Block()));

	private static Item register(String path, Item item) {
		return BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(path), item);
	}
}
