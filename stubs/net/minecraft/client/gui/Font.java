// Stand-in for the game's font: every character is 6 pixels wide.
package net.minecraft.client.gui;

import net.minecraft.util.FormattedCharSequence;

public final class Font {
	/**
	 * Every character counts 6 pixels here; the game's glyph widths vary.
	 */
	public int width(String text) {
		return text.length() * 6;
	}

	public int width(FormattedCharSequence text) {
		return width(text.text());
	}

	public enum DisplayMode {
		SEE_THROUGH
	}
}
