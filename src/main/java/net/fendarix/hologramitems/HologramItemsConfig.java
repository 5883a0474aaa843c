/*
 * Loads, holds and saves the client settings as a properties file in the Fabric config directory.
 * The file is read once when the class is initialized. Each Value then parses its own key, uses
 * its fallback when the key is missing or fails to parse, and writes its normalized text back into
 * the shared Properties object. set changes only memory and that object; nothing reaches disk
 * until save runs, and save writes every key at once.
 */
package net.fendarix.hologramitems;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.function.Function;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.chat.Component;

public final class HologramItemsConfig {
	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve(WansHologramItems.MOD_ID + ".properties");
	/**
	 * This must stay above every Value field, because static fields initialize from top to bottom
	 * and each Value constructor reads PROPERTIES.
	 */
	private static final Properties PROPERTIES = load();

	public static final Value<Boolean> ENABLED = bool("enabled", true);

	public static final Value<Boolean> THROUGH_BLOCKS = bool("through_blocks", false);
	public static final Value<Boolean> SHOW_DETAILS = bool("show_details", false);
	public static final Value<Boolean> SHOW_CONTAINER_CONTENTS = bool("show_container_contents", false);
	public static final Value<Boolean> SHOW_BLOCK_RECIPE = bool("show_block_recipe", false);

	public static final Value<DisplayMode> NAME_MODE = mode("name_mode");
	public static final Value<DisplayMode> DETAILS_MODE = mode("details_mode");
	public static final Value<DisplayMode> CONTAINER_MODE = mode("container_mode");
	public static final Value<DisplayMode> RECIPE_MODE = mode("recipe_mode");
	/**
	 * Numbers outside the range are clamped, not rejected: "50" becomes 32 and "-3" becomes 0.
	 * Text that is not a number throws NumberFormatException, and the constructor turns that into
	 * the fallback 0.
	 */
	public static final Value<Integer> DISTANCE_CHUNKS = new Value<>("distance_chunks", 0, value -> Math.max(0, Math.min(32, Integer.parseInt(value))), Object::toString);

	public static final Value<List<String>> WHITELIST = list("whitelist");
	public static final Value<List<String>> BLACKLIST = list("blacklist");

	public static final Value<Boolean> SHOW_DESPAWN_TIMER = bool("show_despawn_timer", false);
	public static final Value<Boolean> SHOW_LIGHT_BEAM = bool("show_light_beam", false);

	/**
	 * Stores the whole shared Properties object, so a save through any Value also writes every
	 * other setting. I/O errors are ignored, and the values in memory stay in effect.
	 */
	static void save() {
		try {
			Files.createDirectories(FILE.getParent());
			try (Writer writer = Files.newBufferedWriter(FILE)) {
				PROPERTIES.store(writer, "Wan's Hologram Items client configuration");
			}
		} catch (IOException ignored) {
		}
	}

	/**
	 * A missing file or a read error gives an empty Properties object, so every Value takes its
	 * fallback.
	 */
	private static Properties load() {
		Properties properties = new Properties();
		if (Files.isRegularFile(FILE)) {
			try (Reader reader = Files.newBufferedReader(FILE)) {
				properties.load(reader);
			} catch (IOException ignored) {
			}
		}
		return properties;
	}

	private static Value<Boolean> bool(String key, boolean fallback) {
		return new Value<>(key, fallback, Boolean::parseBoolean, Object::toString);
	}

	private static Value<DisplayMode> mode(String key) {
		// Parsing ignores case, so "look_at" gives LOOK_AT. An unknown name makes valueOf throw,
		// and the constructor then falls back to ALWAYS. Values are written in lowercase.
		return new Value<>(key, DisplayMode.ALWAYS, value -> DisplayMode.valueOf(value.toUpperCase()), value -> value.name().toLowerCase());
	}

	private static Value<List<String>> list(String key) {
		// Example: " a, ,b " splits into " a", " ", "b ", which are trimmed and stripped of blanks
		// to give [a, b]; this serializes back as "a,b".
		return new Value<>(key, List.of(), value -> Arrays.stream(value.split(",")).map(String::trim).filter(entry -> !entry.isEmpty()).toList(), value -> String.join(",", value));
	}

	public enum DisplayMode {
		ALWAYS,
		LOOK_AT,
		HOLD_KEY;

		public Component getTranslatedName() {
			return Component.translatable("wans_hologram_items.display_mode." + name().toLowerCase());
		}
	}

	public static final class Value<T> {
		private final String key;
		private final Function<T, String> serializer;
		private T value;

		private Value(String key, T fallback, Function<String, T> parser, Function<T, String> serializer) {
			this.key = key;
			this.serializer = serializer;
			try {
				// Any RuntimeException from the parser counts as bad input and selects the
				// fallback.
				this.value = PROPERTIES.containsKey(key) ? parser.apply(PROPERTIES.getProperty(key)) : fallback;
			} catch (RuntimeException ignored) {
				this.value = fallback;
			}
			// Writing the value back normalizes the stored text and adds keys the file lacked, so
			// the next save writes a complete file.
			PROPERTIES.setProperty(key, serializer.apply(value));
		}

		public T get() {
			return value;
		}

		/**
		 * Does not persist; call save afterwards to keep the change.
		 */
		public void set(T value) {
			this.value = value;
			PROPERTIES.setProperty(key, serializer.apply(value));
		}

		public void save() {
			HologramItemsConfig.save();
		}
	}

	private HologramItemsConfig() {
	}
}
