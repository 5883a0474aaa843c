/*
 * Turns an item stack into data for container previews and recipe previews. inventory reads the
 * container or bundle component into a slot list with a column count. recipe finds the recipes
 * whose result is the stack's item and caches them per Item. It then picks one entry using a
 * single page counter that all items share and that key presses move. The cache and the counter
 * are static state, and clearRecipeCache resets both.
 */
package net.fendarix.hologramitems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.component.DataComponents;
import net.minecraft.util.context.ContextMap;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.crafting.display.FurnaceRecipeDisplay;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.RecipeDisplayEntry;
import net.minecraft.world.item.crafting.display.ShapedCraftingRecipeDisplay;
import net.minecraft.world.item.crafting.display.ShapelessCraftingRecipeDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplayContext;
import net.minecraft.world.item.crafting.display.SmithingRecipeDisplay;
import net.minecraft.world.item.crafting.display.StonecutterRecipeDisplay;
import net.minecraft.world.level.block.ShulkerBoxBlock;

final class ItemPreviews {
	/**
	 * Upper bound on the number of slots in an inventory preview; any further contents are cut
	 * off.
	 */
	private static final int MAX_SLOTS = 54;
	private static final Map<Item, List<RecipePreview>> RECIPES = new HashMap<>();
	/**
	 * Has no bounds and may go negative; recipe wraps it with floorMod.
	 */
	private static int recipePage;

	static InventoryPreview inventory(ItemStack stack) {
		ItemContainerContents container = stack.get(DataComponents.CONTAINER);
		if (container != null) {
			List<ItemStack> stored = container.allItemsCopyStream().limit(MAX_SLOTS).toList();
			int slots = stored.size();
			// Shulker boxes always get at least 27 slots, padded with EMPTY. Example: 5 stored
			// stacks give 27 slots, 22 of them empty. For other containers, a count of 0 skips
			// this branch and falls through to the bundle check.
			if (stack.getItem() instanceof BlockItem blockItem && blockItem.getBlock() instanceof ShulkerBoxBlock) slots = Math.max(27, slots);
			if (slots > 0) {
				int size = Math.min(slots, MAX_SLOTS);
				List<ItemStack> items = new ArrayList<>(size);
				for (int slot = 0; slot < size; slot++) items.add(slot < stored.size() ? stored.get(slot) : ItemStack.EMPTY);
				// Example: 27 slots give 9 columns and 3 rows; 4 slots give 4 columns and 1 row.
				return new InventoryPreview(items, Math.min(9, size), stack.getItem() instanceof BlockItem blockItem && blockItem.getBlock() instanceof ShulkerBoxBlock);
			}
		}

		BundleContents bundle = stack.get(DataComponents.BUNDLE_CONTENTS);
		if (bundle != null && !bundle.isEmpty()) {
			List<ItemStack> items = bundle.itemCopyStream().limit(MAX_SLOTS).toList();
			return new InventoryPreview(items, Math.min(9, items.size()), false);
		}

		// Returned when the stack has neither a non-empty container nor a non-empty bundle.
		return null;
	}

	static RecipePreview recipe(ItemStack stack, ClientLevel level) {
		// The cache key is the Item, so the first stack seen of an item decides its list. Empty
		// lists are cached too, so an item with no recipes is not searched again until the cache
		// is cleared.
		List<RecipePreview> recipes = RECIPES.computeIfAbsent(stack.getItem(), item -> findRecipes(stack, level));
		if (recipes.isEmpty()) return null;

		// Example: recipePage -1 with 3 recipes gives index 2, which is shown as page 3 of 3.
		int index = Math.floorMod(recipePage, recipes.size());
		RecipePreview preview = recipes.get(index);
		// Returns a new record with a 1-based page and the total count; cached entries keep 0 and
		// 0.
		return new RecipePreview(preview.kind(), preview.ingredients(), preview.result(), index + 1, recipes.size());
	}

	static void cycleRecipe(int direction) {
		recipePage += direction;
	}

	static void clearRecipeCache() {
		RECIPES.clear();
		recipePage = 0;
	}

	/**
	 * Server recipes are sorted by identifier, so the page order stays stable. With no player, the
	 * list is empty. Matching uses isSameItem on the first resolved result. Displays that preview
	 * rejects are dropped.
	 */
	private static List<RecipePreview> findRecipes(ItemStack stack, ClientLevel level) {
		Minecraft minecraft = Minecraft.getInstance();
		// Singleplayer reads the server's full recipe list; otherwise fall back to the player's recipe book
		Stream<RecipeDisplay> displays = minecraft.getSingleplayerServer() != null
				? minecraft.getSingleplayerServer().getRecipeManager().getRecipes().stream().sorted(Comparator.comparing(recipe -> recipe.id().identifier().toString())).flatMap(recipe -> recipe.value().display().stream())
				: minecraft.player == null
				? Stream.empty()
				: minecraft.player.getRecipeBook().getCollections().stream().flatMap(collection -> collection.getRecipes().stream()).map(RecipeDisplayEntry::display);
		ContextMap context = SlotDisplayContext.fromLevel(level);
		return displays
				.filter(display -> ItemStack.isSameItem(display.result().resolveForFirstStack(context), stack))
				.map(display -> preview(display, context))
				.flatMap(Optional::stream)
				.toList();
	}

	private static Optional<RecipePreview> preview(RecipeDisplay display, ContextMap context) {
		ItemStack result = display.result().resolveForFirstStack(context);
		RecipeKind kind;
		List<ItemStack> ingredients;

		switch (display) {
			case ShapedCraftingRecipeDisplay shaped -> {
				kind = RecipeKind.CRAFTING;
				ingredients = new ArrayList<>(Collections.nCopies(9, ItemStack.EMPTY));
				// Center the shape inside the 3x3 grid
				int offsetX = (3 - shaped.width()) / 2;
				int offsetY = (3 - shaped.height()) / 2;
				for (int row = 0; row < shaped.height(); row++) {
					for (int column = 0; column < shaped.width(); column++) {
						// Ingredients are stored row-major with a stride of the shape's width.
						// Example: a 1x2 shape has offsetX 1 and offsetY 0, so its cells land at
						// grid indices 1 and 4.
						ingredients.set((row + offsetY) * 3 + column + offsetX, shaped.ingredients().get(row * shaped.width() + column).resolveForFirstStack(context));
					}
				}
			}
			case ShapelessCraftingRecipeDisplay shapeless -> {
				kind = RecipeKind.CRAFTING;
				ingredients = new ArrayList<>(Collections.nCopies(9, ItemStack.EMPTY));
				// Only the first nine ingredients fill the grid in order; any extra ingredients
				// are dropped.
				for (int slot = 0; slot < Math.min(9, shapeless.ingredients().size()); slot++) ingredients.set(slot, shapeless.ingredients().get(slot).resolveForFirstStack(context));
			}
			case FurnaceRecipeDisplay furnace -> {
				ItemStack station = furnace.craftingStation().resolveForFirstStack(context);
				// The resolved station picks the kind; any other station, including an empty one,
				// gives FURNACE.
				kind = station.is(Items.BLAST_FURNACE) ? RecipeKind.BLAST_FURNACE : station.is(Items.SMOKER) ? RecipeKind.SMOKER : RecipeKind.FURNACE;
				ingredients = List.of(furnace.ingredient().resolveForFirstStack(context));
			}
			case StonecutterRecipeDisplay stonecutter -> {
				kind = RecipeKind.STONECUTTER;
				ingredients = List.of(stonecutter.input().resolveForFirstStack(context));
			}
			case SmithingRecipeDisplay smithing -> {
				kind = RecipeKind.SMITHING;
				ingredients = List.of(smithing.template().resolveForFirstStack(context), smithing.base().resolveForFirstStack(context), smithing.addition().resolveForFirstStack(context));
				// A smithing recipe is skipped entirely if its template, base or addition resolves
				// to an empty stack.
				if (ingredients.stream().anyMatch(ItemStack::isEmpty)) return Optional.empty();
			}
			default -> {
				return Optional.empty();
			}
		}

		// A display whose result resolves to empty is dropped. The page fields stay 0 until recipe
		// fills them in.
		return result.isEmpty() ? Optional.empty() : Optional.of(new RecipePreview(kind, ingredients, result, 0, 0));
	}

	record InventoryPreview(List<ItemStack> items, int columns, boolean shulker) {
		int rows() {
			// Ceiling division: 10 items in 9 columns give 2 rows.
			return (items.size() + columns - 1) / columns;
		}
	}

	record RecipePreview(RecipeKind kind, List<ItemStack> ingredients, ItemStack result, int page, int pageCount) {
	}

	enum RecipeKind {
		CRAFTING,
		FURNACE,
		BLAST_FURNACE,
		SMOKER,
		STONECUTTER,
		SMITHING
	}

	private ItemPreviews() {
	}
}
