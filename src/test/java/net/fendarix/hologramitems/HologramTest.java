/*
 * Checks what the mod draws for dropped items by reading one rendered frame as a list of strings
 * such as "text Stone x3" or "item minecraft:stone", so each expected list fixes both content and
 * submission order. Before every test the static config is reset to a baseline and a fresh
 * singleplayer world is joined, because config values survive from one test to the next. The
 * baseline has the mod on, every extra off, every display mode ALWAYS, distance 0 and empty
 * filters. Items are dropped around z 3, in front of the player, who faces +z from the origin.
 * Recipe tests add recipes to the server held in the server field, which must belong to the world
 * currently joined.
 */
package net.fendarix.hologramitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fendarix.hologramitems.HologramItemsConfig.DisplayMode;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.recipebook.RecipeCollection;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector.Submission;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.display.FurnaceRecipeDisplay;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.RecipeDisplayEntry;
import net.minecraft.world.item.crafting.display.ShapedCraftingRecipeDisplay;
import net.minecraft.world.item.crafting.display.ShapelessCraftingRecipeDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.item.crafting.display.SmithingRecipeDisplay;
import net.minecraft.world.item.crafting.display.StonecutterRecipeDisplay;

class HologramTest {
	private static final SlotDisplay COBBLESTONE = slot(Items.COBBLESTONE);
	private static final SlotDisplay STONE = slot(Items.STONE);
	private IntegratedServer server;

	@BeforeAll
	static void start() throws Exception {
		// Deletes any settings file so the config starts at its defaults, and runs the mod's
		// client entrypoint for this class.
		TestGame.start(null);
	}

	@BeforeEach
	void joinWithDefaults() {
		HologramItemsConfig.ENABLED.set(true);
		for (var flag : List.of(HologramItemsConfig.THROUGH_BLOCKS, HologramItemsConfig.SHOW_DETAILS, HologramItemsConfig.SHOW_CONTAINER_CONTENTS,
			HologramItemsConfig.SHOW_BLOCK_RECIPE, HologramItemsConfig.SHOW_DESPAWN_TIMER, HologramItemsConfig.SHOW_LIGHT_BEAM)) flag.set(false);
		for (var mode : List.of(HologramItemsConfig.NAME_MODE, HologramItemsConfig.DETAILS_MODE, HologramItemsConfig.CONTAINER_MODE, HologramItemsConfig.RECIPE_MODE)) mode.set(DisplayMode.ALWAYS);
		// Zero sets no limit of the mod's own: the range then follows the game's render distance,
		// as distanceLimitsHolograms checks.
		HologramItemsConfig.DISTANCE_CHUNKS.set(0);
		HologramItemsConfig.WHITELIST.set(List.of());
		HologramItemsConfig.BLACKLIST.set(List.of());
		// Kept so recipe() adds to this world's server; a test that joins again and then adds
		// recipes must reassign it.
		server = TestGame.join();
	}

	@Test
	void nameLabelShowsNameAndCount() {
		TestGame.drop(Items.STONE, 3, 0, 0, 3);
		TestGame.drop(Items.DIAMOND_SWORD, 1, 1, 0, 3);
		TestGame.drop(Items.COBBLESTONE, 1, 2, 0, 3).setInvisible(true);
		TestGame.level.addEntity(new ItemEntity(TestGame.level, 3, 0, 3, ItemStack.EMPTY));
		// A count above one adds " x3" and a single sword shows its name alone, while the
		// invisible cobblestone and the empty stack draw nothing; labels come in drop order.
		assertEquals(List.of("text Stone x3", "text Diamond Sword"), TestGame.frame());

		HologramItemsConfig.ENABLED.set(false);
		// Disabling takes effect on the very next frame, without rejoining.
		assertEquals(List.of(), TestGame.frame());
	}

	@Test
	void detailsShowTooltipAndDurabilityUnlessAContainerIsShown() {
		HologramItemsConfig.SHOW_DETAILS.set(true);
		// A diamond sword has 1561 uses, so 61 damage leaves 1500, shown as "1500/1561"; the
		// 36-vertex see-through background is submitted before the text lines.
		TestGame.drop(Items.DIAMOND_SWORD, 1, 0, 0, 3).getItem().setDamageValue(61);
		assertEquals(List.of("text_background_see_through 36 vertices", "text Diamond Sword", "text Durability: 1500/1561 [gray]"), TestGame.frame());

		// Joining replaces the level and so removes the sword; no recipes are added here, so the
		// old server field is left as it is.
		TestGame.join();
		HologramItemsConfig.SHOW_CONTAINER_CONTENTS.set(true);
		shulkerBox(List.of(new ItemStack(Items.STONE, 1)));
		// With container contents shown for the shulker box, the details background no longer
		// appears.
		assertFalse(TestGame.frame().contains("text_background_see_through 36 vertices"));
	}

	@Test
	void despawnTimerCountsDownAndTurnsRed() {
		HologramItemsConfig.SHOW_DESPAWN_TIMER.set(true);
		TestGame.drop(Items.STONE, 1, 0, 0, 3);
		// Items last 6000 ticks: after 20 the rest is 5980 ticks, 299 seconds, shown as 4:59.
		TestGame.tick(20);
		assertTrue(TestGame.frame().contains("text Despawns in 4:59 [gray]"));
		TestGame.tick(5360);
		// After 5380 ticks in all, 620 remain, which is 31 seconds, still gray.
		assertTrue(TestGame.frame().contains("text Despawns in 0:31 [gray]"));
		TestGame.tick(20);
		// At 600 ticks left, 30 seconds, the text turns red.
		assertTrue(TestGame.frame().contains("text Despawns in 0:30 [red]"));
	}

	@Test
	void lightBeamIsDrawnAlsoWithoutText() {
		HologramItemsConfig.SHOW_LIGHT_BEAM.set(true);
		HologramItemsConfig.NAME_MODE.set(DisplayMode.HOLD_KEY);
		TestGame.drop(Items.STONE, 1, 0, 0, 3);
		// HOLD_KEY with the key up hides the name, yet the 48-vertex beam is still submitted.
		assertEquals(List.of("dragon_rays 48 vertices"), TestGame.frame());
	}

	@Test
	void containerContentsFillTheirPanelRowByRow() {
		HologramItemsConfig.SHOW_CONTAINER_CONTENTS.set(true);
		ItemStack box = shulkerBox(List.of(new ItemStack(Items.STONE, 5), new ItemStack(Items.COBBLESTONE, 1)));
		// Panel texture first, then each item followed by its count only when above one ("text 5",
		// but nothing after the single cobblestone), then the name label last.
		assertEquals(List.of("text(minecraft:textures/gui/container/shulker_box.png) 4 vertices", "item minecraft:stone", "text 5", "item minecraft:cobblestone", "text Shulker Box"), TestGame.frame());
		// The preview pads to the shulker box's 27 slots, not just the two filled ones.
		assertEquals(27, ItemPreviews.inventory(box).items().size());

		TestGame.join();
		ItemStack chest = TestGame.drop(Items.CHEST, 1, 0, 0, 3).getItem();
		chest.set(DataComponents.CONTAINER, new ItemContainerContents(List.of(new ItemStack(Items.STONE, 1), new ItemStack(Items.STONE, 1), new ItemStack(Items.STONE, 1),
			new ItemStack(Items.STONE, 1), new ItemStack(Items.STONE, 1), new ItemStack(Items.STONE, 1), new ItemStack(Items.STONE, 1), new ItemStack(Items.STONE, 1),
			new ItemStack(Items.STONE, 1), new ItemStack(Items.COBBLESTONE, 1))));
		// Single items add no count text, so after the panel at index 0 each item is one
		// submission: index 1 is the first item and index 10 the tenth.
		List<Submission> frame = TestGame.render();
		assertEquals("text(minecraft:textures/gui/container/generic_54.png) 4 vertices", frame.getFirst().what());
		// The tenth item starts a second row, under the first.
		assertEquals(frame.get(1).at().x, frame.get(10).at().x, 1e-4);
		assertTrue(frame.get(10).at().y < frame.get(1).at().y);

		TestGame.join();
		TestGame.drop(Items.BUNDLE, 1, 0, 0, 3).getItem().set(DataComponents.BUNDLE_CONTENTS, new BundleContents(List.of(new ItemStack(Items.DIAMOND, 2))));
		// The bundle's panel is the generic 54-slot texture, the same as the chest's.
		assertEquals(List.of("text(minecraft:textures/gui/container/generic_54.png) 4 vertices", "item minecraft:diamond", "text 2", "text Bundle"), TestGame.frame());
	}

	@Test
	void recipeKeysPageThroughRecipesAndJoiningResets() {
		HologramItemsConfig.SHOW_BLOCK_RECIPE.set(true);
		// The two recipes are added out of id order, yet page 1 shows a_crafting, so pages follow
		// recipe id, not insertion order.
		recipe("b_smelting", new FurnaceRecipeDisplay(COBBLESTONE, STONE, slot(Items.BLAST_FURNACE)));
		recipe("a_crafting", new ShapelessCraftingRecipeDisplay(List.of(COBBLESTONE), STONE));
		TestGame.drop(Items.STONE, 1, 0, 0, 3);
		// Crafting panel, its input, its output, the page number, then the name.
		assertEquals(List.of("text(minecraft:textures/gui/container/crafting_table.png) 4 vertices", "item minecraft:cobblestone", "item minecraft:stone", "text 1/2", "text Stone"), TestGame.frame());

		// Each press is followed by tick(1) so the mod's tick handler can act on it before the
		// frame.
		TestGame.press(InputConstants.KEY_RIGHT);
		TestGame.tick(1);
		// The furnace display's station slot is a blast furnace, and that picks the blast furnace
		// panel.
		assertTrue(TestGame.frame().containsAll(List.of("text(minecraft:textures/gui/container/blast_furnace.png) 4 vertices", "text 2/2")));
		TestGame.press(InputConstants.KEY_RIGHT);
		TestGame.tick(1);
		// Right from the last page wraps to the first, and left from the first wraps to the last.
		assertTrue(TestGame.frame().contains("text 1/2"));
		TestGame.press(InputConstants.KEY_LEFT);
		TestGame.tick(1);
		assertTrue(TestGame.frame().contains("text 2/2"));

		// The new server holds only c_cutting, and assigning it here makes recipe() add to the
		// world just joined.
		server = TestGame.join();
		recipe("c_cutting", new StonecutterRecipeDisplay(COBBLESTONE, STONE));
		TestGame.drop(Items.STONE, 1, 0, 0, 3);
		assertTrue(TestGame.frame().contains("text(minecraft:textures/gui/container/stonecutter.png) 4 vertices"));
	}

	@Test
	void recipesAreReadInIdOrderByKindAndCentred() {
		// Added in reverse id order to show that they are read sorted by id; "other" makes
		// cobblestone, not stone, so it never comes up.
		recipe("g_smithing_gap", new SmithingRecipeDisplay(slot(Items.DIAMOND), STONE, new SlotDisplay.ItemStackSlotDisplay(ItemStack.EMPTY), STONE));
		recipe("f_smithing", new SmithingRecipeDisplay(slot(Items.DIAMOND), COBBLESTONE, slot(Items.DIAMOND), STONE));
		recipe("e_cutting", new StonecutterRecipeDisplay(COBBLESTONE, STONE));
		recipe("d_smoking", new FurnaceRecipeDisplay(COBBLESTONE, STONE, slot(Items.SMOKER)));
		recipe("c_smelting", new FurnaceRecipeDisplay(COBBLESTONE, STONE, slot(Items.FURNACE)));
		recipe("b_shapeless", new ShapelessCraftingRecipeDisplay(List.of(COBBLESTONE), STONE));
		recipe("a_shaped", new ShapedCraftingRecipeDisplay(1, 2, List.of(COBBLESTONE, slot(Items.DIAMOND)), STONE));
		recipe("other", new ShapelessCraftingRecipeDisplay(List.of(STONE), COBBLESTONE));

		ItemStack stone = new ItemStack(Items.STONE, 1);
		ItemPreviews.RecipePreview shaped = ItemPreviews.recipe(stone, TestGame.level);
		// The 1-wide, 2-tall shaped recipe is centred in a 3x3 grid: its inputs land in the middle
		// column at slots 1 and 4, with slots 0, 2 and 3 empty.
		assertEquals(List.of(ItemStack.EMPTY, Items.COBBLESTONE, ItemStack.EMPTY, ItemStack.EMPTY, Items.DIAMOND), shaped.ingredients().subList(0, 5).stream().map(slot -> slot.isEmpty() ? slot : slot.getItem()).toList());
		List<ItemPreviews.RecipeKind> kinds = new ArrayList<>();
		// cycleRecipe moves a page index that later recipe() calls read, so each read after it
		// gives the next page.
		for (int page = 0; page < 6; page++, ItemPreviews.cycleRecipe(1)) kinds.add(ItemPreviews.recipe(stone, TestGame.level).kind());
		assertEquals(List.of(ItemPreviews.RecipeKind.CRAFTING, ItemPreviews.RecipeKind.CRAFTING, ItemPreviews.RecipeKind.FURNACE, ItemPreviews.RecipeKind.SMOKER,
			ItemPreviews.RecipeKind.STONECUTTER, ItemPreviews.RecipeKind.SMITHING), kinds);
		// Seven recipes make stone but only six pages come back, with one SMITHING among the
		// kinds, so one of the two smithing recipes is left out.
		assertEquals(6, ItemPreviews.recipe(stone, TestGame.level).pageCount());
	}

	@Test
	void recipeBookServesWithoutASingleplayerServer() {
		// This player's recipe book is the only source, since joinWorld is given no server.
		LocalPlayer player = new LocalPlayer(TestGame.level);
		player.getRecipeBook().getCollections().add(new RecipeCollection(List.of(new RecipeDisplayEntry(new StonecutterRecipeDisplay(COBBLESTONE, STONE)))));
		TestGame.MINECRAFT.joinWorld(TestGame.level, player, null);
		assertEquals(ItemPreviews.RecipeKind.STONECUTTER, ItemPreviews.recipe(new ItemStack(Items.STONE, 1), TestGame.level).kind());
	}

	@Test
	void filtersAdmitByWhitelistThenBlacklist() {
		TestGame.drop(Items.STONE, 1, 0, 0, 3);
		TestGame.drop(Items.DIAMOND, 1, 1, 0, 3);
		// Entries are trimmed and matched ignoring case, so " MINECRAFT:Stone " admits stone.
		HologramItemsConfig.WHITELIST.set(List.of(" MINECRAFT:Stone "));
		assertEquals(List.of("text Stone"), TestGame.frame());
		// A "namespace:*" entry admits every item of that namespace.
		HologramItemsConfig.WHITELIST.set(List.of("minecraft:*"));
		assertEquals(List.of("text Stone", "text Diamond"), TestGame.frame());
		HologramItemsConfig.WHITELIST.set(List.of("other:*"));
		assertEquals(List.of(), TestGame.frame());
		// An empty whitelist admits all, and the blacklist then removes the diamond.
		HologramItemsConfig.WHITELIST.set(List.of());
		HologramItemsConfig.BLACKLIST.set(List.of("minecraft:diamond"));
		assertEquals(List.of("text Stone"), TestGame.frame());
	}

	@Test
	void distanceLimitsHolograms() {
		// One chunk is 16 blocks: the stone at z 15 is inside, the diamond at 17 outside.
		TestGame.drop(Items.STONE, 1, 0, 0, 15);
		TestGame.drop(Items.DIAMOND, 1, 0, 0, 17);
		HologramItemsConfig.DISTANCE_CHUNKS.set(1);
		assertEquals(List.of("text Stone"), TestGame.frame());
		HologramItemsConfig.DISTANCE_CHUNKS.set(0);
		// With the mod's limit at 0, a render distance of one chunk cuts at the same place; twelve
		// chunks reach both items.
		TestGame.MINECRAFT.options.renderDistance = 1;
		assertEquals(List.of("text Stone"), TestGame.frame());
		TestGame.MINECRAFT.options.renderDistance = 12;
		assertEquals(List.of("text Stone", "text Diamond"), TestGame.frame());
	}

	@Test
	void displayModesFollowSightAndTheDisplayKey() {
		// The stone lies straight ahead on the player's +z view line; the diamond sits 1.5 blocks
		// aside, far enough to count as not looked at.
		HologramItemsConfig.NAME_MODE.set(DisplayMode.LOOK_AT);
		TestGame.drop(Items.STONE, 1, 0, 1.2, 3);
		TestGame.drop(Items.DIAMOND, 1, 1.5, 1.2, 3);
		assertEquals(List.of("text Stone"), TestGame.frame());
		// Yaw 180 faces -z, away from both items.
		TestGame.MINECRAFT.player.setRot(180, 0);
		assertEquals(List.of(), TestGame.frame());

		HologramItemsConfig.NAME_MODE.set(DisplayMode.HOLD_KEY);
		// Tab acts as the display key here: holding it shows every label and releasing it hides
		// them again.
		KeyMapping.set(InputConstants.KEY_TAB, true);
		assertEquals(List.of("text Stone", "text Diamond"), TestGame.frame());
		KeyMapping.set(InputConstants.KEY_TAB, false);
		assertEquals(List.of(), TestGame.frame());
	}

	@Test
	void hiddenItemKeepsItsHologramForSixTicks() {
		// With the player at x 0.5 and the item at (0.5, 0, 3.5), the block placed at (0, 0, 2)
		// fills x 0 to 1 and z 2 to 3, right between them.
		TestGame.MINECRAFT.player.setPos(0.5, 0, 0);
		TestGame.drop(Items.STONE, 1, 0.5, 0, 3.5);
		assertEquals(List.of("text Stone"), TestGame.frame());
		TestGame.level.placeBlock(new BlockPos(0, 0, 2));
		// Once hidden, the label stays for six ticks and is gone on the seventh.
		TestGame.tick(6);
		assertEquals(List.of("text Stone"), TestGame.frame());
		TestGame.tick(1);
		assertEquals(List.of(), TestGame.frame());
		// THROUGH_BLOCKS brings it back at once, with no tick.
		HologramItemsConfig.THROUGH_BLOCKS.set(true);
		assertEquals(List.of("text Stone"), TestGame.frame());
	}

	private static ItemStack shulkerBox(List<ItemStack> contents) {
		// Contents are set after the drop on the entity's own stack, and the next frame shows
		// them.
		ItemStack box = TestGame.drop(Items.SHULKER_BOX, 1, 0, 0, 3).getItem();
		box.set(DataComponents.CONTAINER, new ItemContainerContents(contents));
		return box;
	}

	private void recipe(String id, RecipeDisplay display) {
		// Adds to whatever server the field holds, so the current world must have been joined
		// through server = TestGame.join().
		server.getRecipeManager().getRecipes().add(new RecipeHolder(new ResourceKey(Identifier.withDefaultNamespace(id)), new Recipe(List.of(display))));
	}

	private static SlotDisplay slot(Item item) {
		return new SlotDisplay.ItemStackSlotDisplay(new ItemStack(item, 1));
	}
}
