// Stand-in for the game's GUI drawing: records what text is drawn where, so a screen can be read.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public final class GuiGraphicsExtractor {
	public final List<Drawn> drawn = new ArrayList<>();

	/**
	 * Font and colour are ignored; only the text and its position are kept.
	 */
	public void text(Font font, Component text, int x, int y, int color) {
		drawn.add(new Drawn(text.getString(), x, y));
	}

	public void centeredText(Font font, Component text, int x, int y, int color) {
		text(font, text, x - font.width(text.getString()) / 2, y, color);
	}

	public record Drawn(String text, int x, int y) {
	}
}
