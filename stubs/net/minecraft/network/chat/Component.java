// Stand-in for the game's text component.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

public interface Component {
	String getString();

	Style getStyle();

	MutableComponent copy();

	default FormattedCharSequence getVisualOrderText() {
		return FormattedCharSequence.forward(getString(), getStyle());
	}

	static MutableComponent literal(String text) {
		return new MutableComponent(text, null);
	}

	/** Reads its text from the loaded mods' assets/<id>/lang/en_us.json, else shows its key. */
	static MutableComponent translatable(String key, Object... args) {
		return new MutableComponent(key, args);
	}
}
