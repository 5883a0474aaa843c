// Stand-in for the game's laid-out text: the plain text and its style.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

public record FormattedCharSequence(String text, Style style) {
	public static FormattedCharSequence forward(String text, Style style) {
		return new FormattedCharSequence(text, style);
	}

	@Override
	public String toString() {
		return style.color() == null ? text : text + " [" + style.color().name().toLowerCase() + "]";
	}
}
