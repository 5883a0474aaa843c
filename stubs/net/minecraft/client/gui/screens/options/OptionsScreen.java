// Stand-in for the game's Options screen: a row of options, a wider gap, then rows of sections.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class OptionsScreen extends Screen {
	private static final String[] BUTTONS = {"FOV: 70", "Online...", "Skin Customization...", "Music & Sounds...", "Video Settings...", "Controls...", "Language...", "Chat Settings..."};

	public OptionsScreen() {
		super(Component.literal("Options"));
	}

	@Override
	protected void init() {
		for (int index = 0; index < BUTTONS.length; index++) {
			int y = index < 2 ? this.height / 6 - 12 : this.height / 6 + 48 + (index / 2 - 1) * 24;
			// Each of these buttons does nothing when pressed, and FOV is a plain button here
			// rather than the game's slider.
			this.addRenderableWidget(Button.builder(Component.literal(BUTTONS[index]), button -> { }).bounds(this.width / 2 - 155 + index % 2 * 160, y, 150, 20).build());
		}
		this.addRenderableWidget(Button.builder(Component.literal("Done"), button -> this.onClose()).bounds(this.width / 2 - 100, this.height / 6 + 120, 200, 20).build());
	}
}
