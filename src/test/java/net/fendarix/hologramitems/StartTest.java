/*
 * Checks that starting through fabric.mod.json alone brings up both the Options button and the
 * item labels.
 */
package net.fendarix.hologramitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.world.item.Items;

class StartTest {
	@Test
	void modStartsFromItsEntrypointAndShowsItsButtonAndLabels() throws Exception {
		TestGame.start(null);
		TestGame.MINECRAFT.gui.setScreen(new OptionsScreen());
		AbstractWidget button = TestGame.MINECRAFT.gui.screen().renderables.getLast();
		assertEquals("Hologram Items...", button.getMessage().getString());

		TestGame.MINECRAFT.gui.setScreen(null);
		TestGame.join();
		TestGame.drop(Items.STONE, 3, 0, 0, 3);
		assertTrue(TestGame.frame().contains("text Stone x3"));
	}
}
