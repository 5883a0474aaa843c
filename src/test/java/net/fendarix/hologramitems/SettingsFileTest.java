/*
 * Starts the mod with a hand-written settings file and checks how it is read and written back.
 * Distance 50 comes back as 32, mode names match in any case, the unknown "sideways" falls back to
 * ALWAYS, whitelist entries are trimmed with blanks dropped, and missing keys keep their defaults.
 */
package net.fendarix.hologramitems;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.hologramitems.HologramItemsConfig.DisplayMode;

class SettingsFileTest {
	@BeforeAll
	static void start() throws Exception {
		TestGame.start("enabled=false\ndistance_chunks=50\nname_mode=LOOK_AT\ndetails_mode=hold_key\ncontainer_mode=sideways\nwhitelist= a, ,b \n");
	}

	@Test
	void settingsAreReadOnceAndEveryKeyIsWrittenBack() throws Exception {
		assertEquals(List.of(false, 32, DisplayMode.LOOK_AT, DisplayMode.HOLD_KEY, DisplayMode.ALWAYS, DisplayMode.ALWAYS, List.of("a", "b"), false),
			List.of(HologramItemsConfig.ENABLED.get(), HologramItemsConfig.DISTANCE_CHUNKS.get(), HologramItemsConfig.NAME_MODE.get(), HologramItemsConfig.DETAILS_MODE.get(),
				HologramItemsConfig.CONTAINER_MODE.get(), HologramItemsConfig.RECIPE_MODE.get(), HologramItemsConfig.WHITELIST.get(), HologramItemsConfig.SHOW_DETAILS.get()));

		HologramItemsConfig.save();
		Properties saved = new Properties();
		saved.load(new StringReader(Files.readString(TestGame.SETTINGS)));
		// Saving writes all fourteen keys, those missing from the file included, with modes in
		// lower case and the list joined by commas.
		assertEquals(14, saved.size());
		assertEquals(List.of("32", "always", "a,b", "false"), List.of(saved.getProperty("distance_chunks"), saved.getProperty("container_mode"), saved.getProperty("whitelist"), saved.getProperty("show_light_beam")));
	}
}
