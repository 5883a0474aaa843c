/*
 * Tests the mod's button on the game's Options screen and the mod's own two-page config screen by
 * clicking widgets picked by their position in the screen's renderables list, so a change in
 * widget order breaks these tests. The settings file is deleted once for the class. Config changes
 * made by one test stay for the next, so a test sets any value it reads first. Done saves to
 * TestGame.SETTINGS, which the tests read back.
 */
package net.fendarix.hologramitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.hologramitems.HologramItemsConfig.DisplayMode;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.network.chat.Component;

class OptionsTest {
	@BeforeAll
	static void start() throws Exception {
		TestGame.start(null);
	}

	@Test
	void optionsButtonSitsInTheWidestGapAndOpensTheModScreen() {
		OptionsScreen options = new OptionsScreen();
		TestGame.MINECRAFT.gui.setScreen(options);
		// The mod's button is the last widget, added after the Options screen's own.
		AbstractWidget button = options.renderables.getLast();
		// The rows above and below the gap end at 53 and start at 93.
		assertEquals(List.of(140, 63, 200), List.of(button.getX(), button.getY(), button.getWidth()));
		// Clicking opens the config screen; its last widget, Done, returns to the Options screen
		// that opened it.
		button.click();
		Screen screen = TestGame.MINECRAFT.gui.screen();
		assertInstanceOf(HologramConfigScreen.class, screen);
		screen.renderables.getLast().click();
		assertSame(options, TestGame.MINECRAFT.gui.screen());

		TestGame.MINECRAFT.gui.setScreen(new OptionsScreen() {
			@Override
			protected void init() {
			}
		});
		// An Options screen with no widgets of its own leaves no gap to fill, and the button falls
		// back to y 57.
		assertEquals(57, TestGame.MINECRAFT.gui.screen().renderables.getLast().getY());
	}

	@Test
	void optionsScreenSetsEachValueAndSavesOnDone() throws Exception {
		TestGame.MINECRAFT.gui.setScreen(new HologramConfigScreen(null));
		Screen screen = TestGame.MINECRAFT.gui.screen();
		// Page one holds ten option buttons, the ">" page button and Done; Distance reads Render
		// Distance while its value is 0.
		assertEquals(List.of("Enabled: ON", "Through Blocks: OFF", "Show Details: OFF", "Show Container Contents: OFF", "Show Recipe: OFF", "Name: Always", "Details: Always",
			"Container: Always", "Recipe: Always", "Distance: Render Distance", ">", "gui.done"), messages(screen));
		// Every option has its tooltip; the page and Done buttons have none.
		assertEquals(2, screen.renderables.stream().filter(widget -> widget.getTooltip() == null).count());
		// Index 0 turns Enabled off, index 5 moves Name from Always to Look At and index 9 moves
		// Distance from 0 to 1, each written to the config at once.
		screen.renderables.getFirst().click();
		screen.renderables.get(5).click();
		screen.renderables.get(9).click();
		assertEquals(List.of(false, DisplayMode.LOOK_AT, 1), List.of(HologramItemsConfig.ENABLED.get(), HologramItemsConfig.NAME_MODE.get(), HologramItemsConfig.DISTANCE_CHUNKS.get()));
		assertEquals("Name: Look At", screen.renderables.get(5).getMessage().getString());

		HologramItemsConfig.WHITELIST.set(List.of("minecraft:stone", "minecraft:cobblestone", "minecraft:diamond"));
		// ">" opens page two, whose whitelist box is filled from the three entries just set.
		screen.renderables.get(10).click();
		assertEquals(List.of("Whitelist", "Blacklist", "Despawn Timer: OFF", "Light Beam: OFF", "<", "gui.done"), messages(screen));
		EditBox whitelist = (EditBox) screen.renderables.getFirst();
		assertEquals(54, whitelist.getY());
		// A list longer than the box's default 32 characters shows whole, and typing keeps it.
		whitelist.setValue(whitelist.getValue() + ", ,minecraft:dirt,");
		// The blank entry and trailing comma are dropped, and dirt is added after the three
		// earlier entries.
		assertEquals(List.of("minecraft:stone", "minecraft:cobblestone", "minecraft:diamond", "minecraft:dirt"), HologramItemsConfig.WHITELIST.get());
		((EditBox) screen.renderables.get(1)).setValue("minecraft:*");
		((EditBox) screen.renderables.get(1)).setValue("");
		// Clearing the blacklist box gives an empty list rather than one blank entry.
		assertEquals(List.of(), HologramItemsConfig.BLACKLIST.get());
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		screen.extractRenderState(graphics, 0, 0, 0.0F);
		// Each box label sits 14 pixels above its box, the whitelist's at 40 over the box at 54.
		assertTrue(graphics.drawn.containsAll(List.of(new GuiGraphicsExtractor.Drawn("Whitelist", 35, 40), new GuiGraphicsExtractor.Drawn("Blacklist", 35, 88),
			new GuiGraphicsExtractor.Drawn("Wan's Hologram Items Options", 156, 15))));
		// "<" returns to page one, which shows the current config, so Enabled still reads OFF.
		screen.renderables.get(4).click();
		assertEquals("Enabled: OFF", screen.renderables.getFirst().getMessage().getString());

		// Done with a null parent closes the screen and saves; colons appear as "\:" because the
		// file uses java.util.Properties escaping.
		screen.renderables.getLast().click();
		assertEquals(null, TestGame.MINECRAFT.gui.screen());
		String saved = Files.readString(TestGame.SETTINGS);
		assertTrue(saved.contains("whitelist=minecraft\\:stone,minecraft\\:cobblestone,minecraft\\:diamond,minecraft\\:dirt") && saved.contains("name_mode=look_at") && saved.contains("distance_chunks=1"), saved);
	}

	@Test
	void toggleKeyFlipsEnabledOnceNoScreenIsOpen() throws Exception {
		HologramItemsConfig.ENABLED.set(true);
		TestGame.MINECRAFT.gui.setScreen(new OptionsScreen());
		// The press comes while a screen is open, so this tick leaves Enabled alone; it is still
		// pending at the next tick with no screen, which flips Enabled and saves.
		TestGame.press(InputConstants.KEY_H);
		TestGame.tick(1);
		assertTrue(HologramItemsConfig.ENABLED.get());
		TestGame.MINECRAFT.gui.setScreen(null);
		TestGame.tick(1);
		assertFalse(HologramItemsConfig.ENABLED.get());
		assertTrue(Files.readString(TestGame.SETTINGS).contains("enabled=false"));
	}

	@Test
	void everyTextOfTheModIsTranslated() {
		TestGame.MINECRAFT.gui.setScreen(new HologramConfigScreen(null));
		Screen screen = TestGame.MINECRAFT.gui.screen();
		List<String> texts = new ArrayList<>();
		// Collects the Name button's label for each of its three modes.
		for (int mode = 0; mode < 3; mode++, screen.renderables.get(5).click()) texts.add(screen.renderables.get(5).getMessage().getString());
		for (int page = 0; page < 2; page++) {
			for (AbstractWidget widget : screen.renderables) {
				texts.add(widget.getMessage().getString());
				if (widget.getTooltip() != null) texts.add(widget.getTooltip().message().getString());
			}
			GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
			screen.extractRenderState(graphics, 0, 0, 0.0F);
			graphics.drawn.forEach(drawn -> texts.add(drawn.text()));
			// The second-to-last widget is the page button, so this moves to page two for the
			// second pass.
			screen.renderables.get(screen.renderables.size() - 2).click();
		}
		for (String key : List.of("key.category.wans_hologram_items.main", "key.wans_hologram_items.display", "key.wans_hologram_items.toggle",
			"key.wans_hologram_items.previous_recipe", "key.wans_hologram_items.next_recipe", "wans_hologram_items.options.button")) texts.add(Component.translatable(key).getString());
		texts.add(Component.translatable("wans_hologram_items.tooltip.durability", 1, 2).getString());
		texts.add(Component.translatable("wans_hologram_items.tooltip.despawn", "0:30").getString());
		// A translation that is missing comes back as its key, which contains the mod id.
		assertTrue(texts.stream().noneMatch(text -> text.contains("wans_hologram_items")), String.join("\n", texts));
	}

	private static List<String> messages(Screen screen) {
		return screen.renderables.stream().map(widget -> widget.getMessage().getString()).toList();
	}
}
