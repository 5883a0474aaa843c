// Stand-in for the game's key mapping; only registered mappings receive key presses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class KeyMapping {
	public static final List<KeyMapping> REGISTERED = new ArrayList<>();
	private final int key;
	private boolean down;
	private int clicks;

	/**
	 * The name and category are ignored, and the mapping is not added to REGISTERED, unlike the
	 * game's.
	 */
	public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
		this.key = key;
	}

	/** Host part: a key pressed or released reaches the registered mappings bound to it; a press queues one click. */
	public static void set(int key, boolean down) {
		for (KeyMapping mapping : REGISTERED) {
			if (mapping.key != key) continue;
			mapping.down = down;
			if (down) mapping.clicks++;
		}
	}

	public boolean consumeClick() {
		if (clicks == 0) return false;
		clicks--;
		return true;
	}

	public boolean isDown() {
		return down;
	}

	public record Category(Identifier id) {
		public static Category register(Identifier id) {
			return new Category(id);
		}
	}
}
