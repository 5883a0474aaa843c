/*
 * Wires the client side together. It registers four key bindings, a tick handler, a join handler,
 * a screen hook and a level-render hook. Each tick with no screen open, toggle presses flip and
 * save ENABLED, and arrow presses move the shared recipe page. Joining a server clears the recipe
 * cache. The vanilla options screen gets a button that opens HologramConfigScreen, placed in the
 * widest free gap between widget rows.
 */
package net.fendarix.hologramitems;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

final class WansHologramItemsClient {
	private static final KeyMapping.Category KEY_CATEGORY = KeyMapping.Category.register(Identifier.fromNamespaceAndPath(WansHologramItems.MOD_ID, "main"));
	private static final KeyMapping DISPLAY_KEY = new KeyMapping("key.wans_hologram_items.display", InputConstants.Type.KEYSYM, InputConstants.KEY_TAB, KEY_CATEGORY);
	private static final KeyMapping TOGGLE_KEY = new KeyMapping("key.wans_hologram_items.toggle", InputConstants.Type.KEYSYM, InputConstants.KEY_H, KEY_CATEGORY);
	private static final KeyMapping PREVIOUS_RECIPE_KEY = new KeyMapping("key.wans_hologram_items.previous_recipe", InputConstants.Type.KEYSYM, InputConstants.KEY_LEFT, KEY_CATEGORY);
	private static final KeyMapping NEXT_RECIPE_KEY = new KeyMapping("key.wans_hologram_items.next_recipe", InputConstants.Type.KEYSYM, InputConstants.KEY_RIGHT, KEY_CATEGORY);

	static void init() {
		KeyMappingHelper.registerKeyMapping(DISPLAY_KEY);
		KeyMappingHelper.registerKeyMapping(TOGGLE_KEY);
		KeyMappingHelper.registerKeyMapping(PREVIOUS_RECIPE_KEY);
		KeyMappingHelper.registerKeyMapping(NEXT_RECIPE_KEY);
		ClientTickEvents.END_CLIENT_TICK.register(WansHologramItemsClient::clientTick);
		ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> ItemPreviews.clearRecipeCache());
		ScreenEvents.AFTER_INIT.register((client, screen, width, height) -> addOptionsButton(screen));
		// Rendering is handed to HologramItemRenderer.renderLevel.
		LevelRenderEvents.COLLECT_SUBMITS.register(HologramItemRenderer::renderLevel);
	}

	private static void clientTick(Minecraft minecraft) {
		// Key clicks are consumed only while no screen is open.
		if (minecraft.gui.screen() != null) return;
		// The loop drains every queued click, so two presses in one tick toggle twice and save
		// twice.
		while (TOGGLE_KEY.consumeClick()) {
			HologramItemsConfig.ENABLED.set(!HologramItemsConfig.ENABLED.get());
			HologramItemsConfig.ENABLED.save();
		}

		while (PREVIOUS_RECIPE_KEY.consumeClick()) ItemPreviews.cycleRecipe(-1);
		while (NEXT_RECIPE_KEY.consumeClick()) ItemPreviews.cycleRecipe(1);
	}

	/**
	 * Reports whether the key is held now, instead of consuming queued clicks.
	 */
	static boolean displayKeyDown() {
		return DISPLAY_KEY.isDown();
	}

	private static void addOptionsButton(Screen screen) {
		if (!(screen instanceof OptionsScreen options)) return;

		// The Fabric Screens helper returns the screen's own widget list, so adding to it makes
		// the button draw and take clicks.
		List<AbstractWidget> buttons = Screens.getWidgets(screen);
		// The button is 200 pixels wide and centered horizontally.
		buttons.add(Button.builder(Component.translatable("wans_hologram_items.options.button"), button -> Minecraft.getInstance().gui.setScreen(new HologramConfigScreen(options))).bounds(options.width / 2 - 100, emptySpaceY(buttons, options), 200, 20).build());
	}

	// Places the button in the middle of the largest vertical gap between widget rows
	private static int emptySpaceY(Iterable<AbstractWidget> buttons, Screen screen) {
		// Maps each distinct top y to the lowest bottom edge among the widgets that start there;
		// TreeMap keeps the rows ordered by top.
		TreeMap<Integer, Integer> rows = new TreeMap<>();
		buttons.forEach(button -> rows.merge(button.getY(), button.getY() + button.getHeight(), Math::max));

		// Used when no gap between rows is wider than 20 pixels, the button's height.
		int bestY = Math.max(32, screen.height / 4 - 10);
		int largestGap = 20;
		List<Map.Entry<Integer, Integer>> entries = rows.entrySet().stream().toList();

		for (int index = 0; index + 1 < entries.size(); index++) {
			// Distance from one row's bottom to the next row's top; rows that overlap give a
			// negative gap and are never chosen.
			int gap = entries.get(index + 1).getKey() - entries.get(index).getValue();
			if (gap > largestGap) {
				largestGap = gap;
				// Example: a bottom at 100 and a next top at 150 give a gap of 50, so bestY is 100
				// + 15 = 115 and the button spans 115 to 135 with 15 pixels free on each side.
				bestY = entries.get(index).getValue() + (gap - 20) / 2;
			}
		}

		return bestY;
	}

	private WansHologramItemsClient() {
	}
}
